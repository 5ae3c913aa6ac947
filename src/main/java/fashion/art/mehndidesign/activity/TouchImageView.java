package fashion.art.mehndidesign.activity;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that fits its image to the view, zooms with pinch and double tap, and drags and
 * flings the zoomed image. While the image is not zoomed it lets a ViewPager turn pages.
 */
public class TouchImageView extends ImageView
{

	TouchState state = TouchState.NONE;

	final Context context;

	final Matrix matrix = new Matrix();

	/**
	 * Scratch array reused by every matrix read; touch it only on the main thread.
	 */
	final float[] matrixValues = new float[9];

	int viewWidth, viewHeight;

	/** Zoom relative to the fitted image: 1 is fitted. */
	float normalizedScale = 1f;

	/**
	 * superMinScale and superMaxScale are computed from these at construction, 0.75 and 3.75;
	 * changing them later leaves the super limits where they were.
	 */
	float minScale = 1f, maxScale = 3f;

	/** A pinch may go this far past the limits before it springs back. */
	private final float superMinScale = 0.75f * minScale, superMaxScale = 1.25f * maxScale;

	/** Size of the image fitted to the view, at normalizedScale 1. */
	private float matchViewWidth, matchViewHeight;

	GestureDetector.OnDoubleTapListener doubleTapListener;

	View.OnTouchListener userTouchListener;

	FlingAnimation fling;

	final ScaleGestureDetector scaleDetector;

	final GestureDetector gestureDetector;


	public TouchImageView(final Context context)
	{
		super(context);
		this.context = context;
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
		gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
		setClickable(true);
		// setImageMatrix only takes effect with the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new ImageTouchListener(this));
	}


	@Override
	public void setImageDrawable(final Drawable drawable)
	{
		super.setImageDrawable(drawable);
		// A new picture is refitted and its zoom reset to 1.
		fitImageToView();
	}


	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// Fitting needs the view size, which is 0 until the first layout.
		fitImageToView();
	}


	/**
	 * Scales the image to fit the view, centred, and resets the zoom.
	 */
	private void fitImageToView()
	{
		final Drawable drawable = getDrawable();
		// Without a drawable or a laid-out size nothing happens; the fit runs again once the
		// missing part arrives here or in onSizeChanged.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || viewWidth == 0 || viewHeight == 0) return;
		// The smaller ratio keeps the whole image visible: a 540x540 image in a 1080x1920 view
		// scales by 2, to 1080x1080, shifted down 420.
		final float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
		matchViewWidth = scale * drawable.getIntrinsicWidth();
		matchViewHeight = scale * drawable.getIntrinsicHeight();
		normalizedScale = 1f;
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
		setImageMatrix(matrix);
	}


	float getImageWidth()
	{
		return matchViewWidth * normalizedScale;
	}


	float getImageHeight()
	{
		return matchViewHeight * normalizedScale;
	}


	/**
	 * Scales by deltaScale around the focus, kept within minScale and maxScale, or within the
	 * wider super limits while a pinch is under way.
	 */
	void scaleImage(double deltaScale, final float focusX, final float focusY, final boolean stretchImageToSuper)
	{
		final float lowerScale = stretchImageToSuper ? superMinScale : minScale;
		final float upperScale = stretchImageToSuper ? superMaxScale : maxScale;
		final float origScale = normalizedScale;
		normalizedScale *= deltaScale;
		// The ratio is recomputed on clamping so the matrix ends at exactly the limit: at 2.8 a
		// delta of 1.2 would give 3.36, so the delta becomes 3/2.8, about 1.07.
		if (normalizedScale > upperScale)
		{
			normalizedScale = upperScale;
			deltaScale = upperScale / origScale;
		}
		else if (normalizedScale < lowerScale)
		{
			normalizedScale = lowerScale;
			deltaScale = lowerScale / origScale;
		}
		matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
		// Zooming about a focus can open gaps at the edges; this closes or centres them.
		fixScaleTrans();
	}


	/**
	 * Moves the image back so that no gap shows between its edges and the view's.
	 */
	void fixTrans()
	{
		matrix.getValues(matrixValues);
		final float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
		final float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
		if (fixTransX != 0 || fixTransY != 0) matrix.postTranslate(fixTransX, fixTransY);
	}


	/**
	 * Like fixTrans, and centres an image smaller than the view.
	 */
	void fixScaleTrans()
	{
		fixTrans();
		matrix.getValues(matrixValues);
		// Overrides fixTrans along an axis where the image is smaller than the view, centring it
		// there.
		if (getImageWidth() < viewWidth) matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
		if (getImageHeight() < viewHeight) matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
		matrix.setValues(matrixValues);
	}


	private static float getFixTrans(final float trans, final float viewSize, final float contentSize)
	{
		// Allowed translation range: for content wider than the view, from view minus content up
		// to 0; for narrower content, from 0 up to view minus content.
		final float minTrans = Math.min(0, viewSize - contentSize);
		final float maxTrans = Math.max(0, viewSize - contentSize);
		// Example: view 1080, content 2160, trans 100 lies above the maximum 0, so -100 is
		// returned.
		if (trans < minTrans) return minTrans - trans;
		if (trans > maxTrans) return maxTrans - trans;
		return 0;
	}


	/**
	 * A drag moves the image only along an axis where it is larger than the view.
	 */
	static float getFixDragTrans(final float delta, final float viewSize, final float contentSize)
	{
		return contentSize <= viewSize ? 0 : delta;
	}


	/**
	 * The point of the bitmap under a point of the view.
	 */
	PointF transformCoordTouchToBitmap(final float x, final float y)
	{
		matrix.getValues(matrixValues);
		final Drawable drawable = getDrawable();
		// Expects a drawable fitted to a laid-out view; until then the image width is 0. Example:
		// a 540-pixel image shown 2160 wide at x -500, touched at 100, gives bitmap x 150.
		return new PointF((x - matrixValues[Matrix.MTRANS_X]) * drawable.getIntrinsicWidth() / getImageWidth(),
				(y - matrixValues[Matrix.MTRANS_Y]) * drawable.getIntrinsicHeight() / getImageHeight());
	}


	/**
	 * The point of the view over a point of the bitmap.
	 */
	PointF transformCoordBitmapToTouch(final float bx, final float by)
	{
		matrix.getValues(matrixValues);
		final Drawable drawable = getDrawable();
		return new PointF(matrixValues[Matrix.MTRANS_X] + getImageWidth() * bx / drawable.getIntrinsicWidth(),
				matrixValues[Matrix.MTRANS_Y] + getImageHeight() * by / drawable.getIntrinsicHeight());
	}


	void compatPostOnAnimation(final Runnable runnable)
	{
		// Runs the runnable before the next frame is drawn, one animation step per frame.
		postOnAnimation(runnable);
	}


	/**
	 * A ViewPager turns the page only when the image cannot move further that way.
	 */
	@Override
	public boolean canScrollHorizontally(final int direction)
	{
		matrix.getValues(matrixValues);
		final float x = matrixValues[Matrix.MTRANS_X];
		// An image narrower than the view never scrolls, so every swipe turns the page.
		if (getImageWidth() < viewWidth) return false;
		if (direction < 0) return x < -1;
		// The one-pixel slack absorbs float rounding: a 2160-wide image at x -1080 in a 1080 view
		// gives 2161, not below 2160, so the pager turns.
		return Math.abs(x) + viewWidth + 1 < getImageWidth();
	}

}
