/*
 * Turns taps on RecyclerView items into onPositionClick calls without consuming any touches. Each
 * event over a child view is fed to a GestureDetector backed by RecyclerGestureListener. When that
 * detector recognises a single tap, the child's adapter position goes to the listener, and the
 * RecyclerView still handles every event itself.
 */
package fashion.art.mehndidesign.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
{
    private GestureDetector gestureDetector;
    private PositionClickListener listener;
    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final PositionClickListener listener)
    {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this, recyclerView, listener));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The short-circuit order means a touch outside any child is never passed to the detector,
        // so a gesture that starts in a gap is not fed to it from the start.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e))
        {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), for example while
            // the adapter is being replaced, and that value is passed on unchanged.
            listener.onPositionClick(rv.getChildAdapterPosition(child));
        }
        // Returning false keeps the RecyclerView handling the events, so this listener's
        // onTouchEvent is not called.
        return false;
    }

	// Taps are handled in onInterceptTouchEvent.
	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}

	@Override
	public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
	}


}
