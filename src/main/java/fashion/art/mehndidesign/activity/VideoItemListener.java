/*
 * Callback that receives the adapter position of a tapped video item.
 */
package fashion.art.mehndidesign.activity;

public interface VideoItemListener
{
	public abstract void onVideoClick(int position);
}
