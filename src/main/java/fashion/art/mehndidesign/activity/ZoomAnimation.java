/*
 * Animates a TouchImageView's zoom over 500 ms on an accelerate-decelerate curve. The constructor
 * sets ANIMATE_ZOOM, records the start scale and turns the touch focus into a bitmap point, noting
 * where it sits on screen now so it can end at the view centre. Each run scales toward the
 * interpolated zoom about that point, slides the point toward the centre, fixes scale and
 * translation, applies the matrix and reposts until t reaches 1, then sets NONE.
 */
package fashion.art.mehndidesign.activity;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

final class ZoomAnimation implements Runnable
{

	final TouchImageView view;

	private AccelerateDecelerateInterpolator interpolator;

	private long startTime;

	private float startScale, targetScale, focusX, focusY;

	private boolean stretchImageToSuper;

	private PointF startTranslation, targetTranslation;


	ZoomAnimation(final TouchImageView image, final float targetZoom, final float focusX, final float focusY,
			final boolean stretchImageToSuper)
	{
		view = image;
		interpolator = new AccelerateDecelerateInterpolator();
		view.state = TouchState.ANIMATE_ZOOM;
		startTime = System.currentTimeMillis();
		startScale = view.normalizedScale;
		this.targetScale = targetZoom;
		this.stretchImageToSuper = stretchImageToSuper;
		final PointF pinchStartPoint = view.transformCoordTouchToBitmap(focusX, focusY);
		this.focusX = pinchStartPoint.x;
		this.focusY = pinchStartPoint.y;
		startTranslation = view.transformCoordBitmapToTouch(this.focusX, this.focusY);
		targetTranslation = new PointF(view.viewWidth / 2, view.viewHeight / 2);
	}


	@Override
	public final void run()
	{
		final float t = interpolate();
		final double deltaScale = calculateDeltaScale(t);
		view.scaleImage(deltaScale, focusX, focusY, stretchImageToSuper);
		translateImageToCenterTouchPosition(t);
		view.fixScaleTrans();
		view.setImageMatrix(view.matrix);

		if (t < 1f)
			view.compatPostOnAnimation(this);
		else view.state = TouchState.NONE;
	}


	/**
	 * Interpolate between where the image should start and end in order to translate the image
	 * to the correct spot.
	 */
	private void translateImageToCenterTouchPosition(final float t)
	{
		final float targetX = targetTranslation.x;
		final float targetY = targetTranslation.y;
		final float curX = startTranslation.x + (targetX - startTranslation.x) * t;
		final float curY = startTranslation.y + (targetY - startTranslation.y) * t;
		final PointF curPoint = view.transformCoordBitmapToTouch(focusX, this.focusY);
		// Translates by the gap between where the focus point sits after scaling and where it
		// should be at t.
		view.matrix.postTranslate(curX - curPoint.x, curY - curPoint.y);
	}


	/**
	 * Use interpolator to get t
	 */
	private float interpolate()
	{
		final long currTime = System.currentTimeMillis();
		// Elapsed fraction of 500 ms, capped at 1; e.g. 250 ms gives 0.5.
		float elapsed = (currTime - startTime) / 500.0F;
		elapsed = Math.min(1f, elapsed);
		return interpolator.getInterpolation(elapsed);
	}


	/**
	 * Interpolate the current targeted zoom and get the delta
	 * from the current zoom.
	 */
	private double calculateDeltaScale(final float t)
	{
		final double zoom = startScale + t * (targetScale - startScale);
		// The factor is relative, so the interpolated zoom is divided by the current scale; e.g.
		// start 1, target 3 and t 0.5 give zoom 2, and a current scale of 1.6 gives a factor of
		// 1.25.
		return zoom / view.normalizedScale;
	}

}
