/*
 * Gesture callbacks behind VideoRecyclerTouchListener's GestureDetector; only onSingleTapUp
 * affects whether that listener reports a click.
 */
package fashion.art.mehndidesign.activity;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class VideoGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final VideoRecyclerTouchListener outer;
	final VideoItemListener listener;
	final RecyclerView recyclerView;
	
	VideoGestureListener(VideoRecyclerTouchListener outer, RecyclerView r, VideoItemListener i)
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
