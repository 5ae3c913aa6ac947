/*
 * Passes every event to the scale and gesture detectors first, then pans the image. In NONE, DRAG
 * or FLING state, a down cancels any fling and starts a drag, each move posts the clamped finger
 * delta to the matrix, and an up ends the drag. The matrix is applied on every event and the event
 * is forwarded to userTouchListener. Returning true keeps the rest of the gesture arriving.
 */
package fashion.art.mehndidesign.activity;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class ImageTouchListener implements View.OnTouchListener
{

	final TouchImageView view;

	private PointF lastTouch;


	ImageTouchListener(final TouchImageView owner)
	{
		view = owner;
		lastTouch = new PointF();
	}


	@Override
	public final boolean onTouch(final View v, final MotionEvent event)
	{
		view.scaleDetector.onTouchEvent(event);
		view.gestureDetector.onTouchEvent(event);
		final PointF currentTouchPoint = new PointF(event.getX(), event.getY());
		// ZOOM and ANIMATE_ZOOM skip panning, so finger moves do not disturb a pinch or a zoom
		// animation.
		if (view.state == TouchState.NONE || view.state == TouchState.DRAG || view.state == TouchState.FLING)
			switch (event.getAction())
			{

				case MotionEvent.ACTION_DOWN:
					lastTouch.set(currentTouchPoint);
					if (view.fling != null) view.fling.cancelFling();
					view.state = TouchState.DRAG;
					break;

				case MotionEvent.ACTION_MOVE:
					if (view.state == TouchState.DRAG)
					{
						final float deltaX = currentTouchPoint.x - lastTouch.x;
						final float deltaY = currentTouchPoint.y - lastTouch.y;
						final float newDx = TouchImageView.getFixDragTrans(deltaX, view.viewWidth, view.getImageWidth());
						final float newDy = TouchImageView.getFixDragTrans(deltaY, view.viewHeight, view.getImageHeight());
						view.matrix.postTranslate(newDx, newDy);
						view.fixTrans();
						// Updating the last point makes the next move's delta relative to this
						// event, not to the down.
						lastTouch.set(currentTouchPoint.x, currentTouchPoint.y);
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					view.state = TouchState.NONE;
					break;
			}

		view.setImageMatrix(view.matrix);

		if (view.userTouchListener != null) view.userTouchListener.onTouch(v, event);
		return true;
	}

}
