/*
 * Turns taps on RecyclerView items into ItemClickListener calls. When the detector reports a
 * single tap over a child, the child's adapter position is passed on. Returning false leaves
 * scrolling to the RecyclerView.
 */
package fashion.art.mehndidesign.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class PlayRecyclerTouchListener implements RecyclerView.OnItemTouchListener
{

	private GestureDetector gestureDetector;

	private ItemClickListener listener;


	public PlayRecyclerTouchListener(final Context context, final RecyclerView rv, final ItemClickListener listener)
	{
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new RecyclerGestureListener2(this, rv, listener));
	}


	@Override
	public final boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent event)
	{
		final View child = rv.findChildViewUnder(event.getX(), event.getY());
		// Because of short-circuiting, events over empty space, or with no listener, never reach
		// the detector.
		if (child != null && listener != null && gestureDetector.onTouchEvent(event)) listener.onItemClick(rv.getChildAdapterPosition(child));
		return false;
	}

}
