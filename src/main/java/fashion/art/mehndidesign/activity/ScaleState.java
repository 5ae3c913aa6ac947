/*
 * Value holder for a TouchImageView with public, mutable fields for a scale, a focus point and a
 * ScaleType.
 */
package fashion.art.mehndidesign.activity;

import android.widget.ImageView;

final class ScaleState
{

	final TouchImageView view;
	public float scale, focusX, focusY;

	public ImageView.ScaleType scaleType;
	public ScaleState(final TouchImageView view, final float scale, final float focusX, final float focusY, final ImageView.ScaleType scaleType)
	{
		this.view = view;
		this.scale = scale;
		this.focusX = focusX;
		this.focusY = focusY;
		this.scaleType = scaleType;
	}

}
