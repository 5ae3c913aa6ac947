/*
 * Callback that receives the adapter position of a tapped RecyclerView item.
 */
package fashion.art.mehndidesign.activity;

public interface PositionClickListener
{
	public abstract void onPositionClick(int position);
}
