/*
 * Gesture callbacks behind RecyclerTouchListener's GestureDetector; only onSingleTapUp affects
 * whether that listener reports a click.
 */
package fashion.art.mehndidesign.activity;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final RecyclerTouchListener outer;
	final PositionClickListener listener;
	final RecyclerView recyclerView;
	
	RecyclerGestureListener(RecyclerTouchListener outer, RecyclerView r, PositionClickListener i)
	{
		super();
		this.outer = outer;
		this.recyclerView = r;
		listener = i;
	}

	@Override
	public final void onLongPress(MotionEvent motionEvent)
	{
		View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
		if(view != null && listener != null)
		{
			recyclerView.getChildAdapterPosition(view);
		}
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent motionEvent)
	{
		return true;
	}
}
