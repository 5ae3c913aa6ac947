/*
 * Callback that receives the adapter position of a tapped RecyclerView item.
 */
package fashion.art.mehndidesign.activity;

public interface ItemClickListener
{
	public abstract void onItemClick(int position);

}
