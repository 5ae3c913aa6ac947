/*
 * Gesture callbacks for the detector owned by PlayRecyclerTouchListener. They hold that owner, the
 * RecyclerView and the ItemClickListener.
 */
package fashion.art.mehndidesign.activity;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecyclerGestureListener2 extends GestureDetector.SimpleOnGestureListener
{

	final PlayRecyclerTouchListener owner;

	final RecyclerView recyclerView;

	final ItemClickListener listener;


	RecyclerGestureListener2(final PlayRecyclerTouchListener ptouchrec, final RecyclerView rec, final ItemClickListener listener)
	{
		owner = ptouchrec;
		recyclerView = rec;
		this.listener = listener;
	}


	@Override
	public final void onLongPress(final MotionEvent event)
	{
		final View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
		if (child != null)
			if (listener != null)
				recyclerView.getChildAdapterPosition(child);
	}


	@Override
	public final boolean onSingleTapUp(final MotionEvent e)
	{
		// Returning true makes the detector's onTouchEvent report the single tap, which is what
		// triggers the owner's item click.
		return true;
	}

}
