/*
 * Turns taps on video RecyclerView items into onVideoClick calls while leaving every touch to the
 * RecyclerView. Events over a child view go to a GestureDetector backed by VideoGestureListener,
 * and a recognised single tap sends that child's adapter position to the listener.
 */
package fashion.art.mehndidesign.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class VideoRecyclerTouchListener implements RecyclerView.OnItemTouchListener
{
    private GestureDetector gestureDetector;
    private VideoItemListener listener;
    public VideoRecyclerTouchListener(Context context, final RecyclerView recyclerView, final VideoItemListener i)
    {
        listener = i;
        gestureDetector = new GestureDetector(context, new VideoGestureListener(this, recyclerView, i));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event)
    {
        View v = view.findChildViewUnder(event.getX(), event.getY());
        // A touch outside any child skips the detector because of the short-circuit order, so
        // gestures starting in gaps are not fed to it.
        if(v != null && listener != null && gestureDetector.onTouchEvent(event))
        {
        	// The position may be RecyclerView.NO_POSITION (-1) if the child is not bound to an
        	// adapter item, and VideoClickHandler would then look up index -1.
        	listener.onVideoClick(view.getChildAdapterPosition(v));
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling normally
        // and onTouchEvent here is not called.
        return false;
    }

	// Taps are handled in onInterceptTouchEvent.
	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}

	@Override
	public final void onTouchEvent(RecyclerView view, MotionEvent event) {
	}
}
