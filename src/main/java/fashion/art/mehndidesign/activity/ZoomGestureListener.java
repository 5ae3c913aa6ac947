/*
 * Gesture callbacks for TouchImageView. Double-tap events go to doubleTapListener first, and when
 * the view is idle, a double tap also animates between minScale and maxScale about the tap point.
 * A fling cancels any running fling and posts a new FlingAnimation. Long press and confirmed
 * single tap are handed to the view or to doubleTapListener.
 */
package fashion.art.mehndidesign.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener
{

	final TouchImageView view;
	ZoomGestureListener(final TouchImageView view)
	{
		this.view = view;
	}


	@Override
	public final boolean onDoubleTap(final MotionEvent e)
	{
		boolean consumed = false;
		if (view.doubleTapListener != null) consumed = view.doubleTapListener.onDoubleTap(e);
		if (view.state == TouchState.NONE)
		{
			// Only a scale exactly at minScale zooms in to maxScale; any other scale, even one
			// between the two, zooms out to minScale.
			final float targetZoom = view.normalizedScale == view.minScale ? view.maxScale : view.minScale;
			final ZoomAnimation doubleTap = new ZoomAnimation(view, targetZoom, e.getX(), e.getY(), false);
			view.compatPostOnAnimation(doubleTap);
			consumed = true;
		}
		return consumed;
	}


	@Override
	public final boolean onDoubleTapEvent(final MotionEvent e)
	{
		if (view.doubleTapListener != null) return view.doubleTapListener.onDoubleTapEvent(e);
		return false;
	}


	// Cancel any running fling before starting a new one.

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
	{

		if (view.fling != null) view.fling.cancelFling();

		// Stored on the view so the next fling, or a finger down in ImageTouchListener, can cancel
		// it.
		view.fling = new FlingAnimation(view, (int) velocityX, (int) velocityY);
		view.compatPostOnAnimation(view.fling);
		return super.onFling(e1, e2, velocityX, velocityY);
	}


	@Override
	public final void onLongPress(final MotionEvent e)
	{
		view.performLongClick();
	}


	@Override
	public final boolean onSingleTapConfirmed(final MotionEvent e)
	{
		return view.doubleTapListener != null ? view.doubleTapListener.onSingleTapConfirmed(e) : view.performClick();
	}
}
