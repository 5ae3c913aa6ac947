package fashion.art.mehndidesign.activity;

import android.widget.ImageView;

/**
 * Holds a scale, a focus point and a scale type, copied from the constructor arguments.
 */
final class ScaleState
{

	final TouchImageView view;
	public float scale, focusX, focusY;

	public ImageView.ScaleType scaleType;
	public ScaleState(final TouchImageView view, final float scale, final float F0, final float F1, final ImageView.ScaleType mScaleType)
	{
		this.view = view;
		this.scale = scale;
		this.focusX = F0;
		this.focusY = F1;
		this.scaleType = mScaleType;
	}

}
