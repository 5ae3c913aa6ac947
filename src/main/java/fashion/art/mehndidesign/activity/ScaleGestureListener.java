/*
 * Pinch callbacks for TouchImageView. The start of a pinch sets ZOOM, and each step scales the
 * image by the detector's factor around the focus point. The end returns to NONE, and if
 * normalizedScale is outside minScale to maxScale, animates it back to the nearest bound.
 */
package fashion.art.mehndidesign.activity;

import android.view.ScaleGestureDetector;

final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{

	final TouchImageView view;
	ScaleGestureListener(final TouchImageView view)
	{
		this.view = view;
	}


	@Override
	public final boolean onScale(final ScaleGestureDetector detector)
	{
		view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
		return true;
	}


	@Override
	public final boolean onScaleBegin(final ScaleGestureDetector detector)
	{
		view.state = TouchState.ZOOM;
		return true;
	}


	@Override
	public final void onScaleEnd(final ScaleGestureDetector detector)
	{
		super.onScaleEnd(detector);
		view.state = TouchState.NONE;
		boolean animateToZoomBoundary = false;
		float targetZoom = view.normalizedScale;
		if (view.normalizedScale > view.maxScale)
		{
			targetZoom = view.maxScale;
			animateToZoomBoundary = true;

		}
		else if (view.normalizedScale < view.minScale)
		{
			targetZoom = view.minScale;
			animateToZoomBoundary = true;
		}

		if (animateToZoomBoundary)
		{
			// The snap-back zooms about the view centre; e.g. with maxScale 3, a pinch ending at
			// 3.4 animates to 3.
			final ZoomAnimation finish = new ZoomAnimation(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
			view.compatPostOnAnimation(finish);
		}
	}
}
