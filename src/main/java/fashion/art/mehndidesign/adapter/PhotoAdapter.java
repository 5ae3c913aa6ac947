/*
 * Binds each grid cell to a design's thumbnail. A cell view is made once with its square size and
 * crop, and each bind only asks ImageLoadTask for the wallpaperName image.
 */
package fashion.art.mehndidesign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.ArrayList;

import fashion.art.mehndidesign.activity.ImageLoadTask;
import fashion.art.mehndidesign.model.WallpaperRecord;

/**
 * The design grid: one square thumbnail of imageSize pixels a design.
 */
public class PhotoAdapter extends RecyclerView.Adapter
{

	private final Context context;

	private final ArrayList<WallpaperRecord> images;

	private final int imageSize;


	public PhotoAdapter(final Context context, final ArrayList images, final int imageSize)
	{
		this.context = context;
		this.images = images;
		this.imageSize = imageSize;
	}


	@Override
	public int getCount()
	{
		return images.size();
	}


	@Override
	public Object getItem(final int position)
	{
		return images.get(position);
	}


	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		ImageView imageView = (ImageView) convertView;
		// A recycled view already has its size and scale type, so only new views set them.
		if (imageView == null)
		{
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// load retags the view with this URL, so an older download still running for a recycled
		// cell cannot overwrite it.
		ImageLoadTask.load(imageView, "http://images.example/" + images.get(position).wallpaperName);
		return imageView;
	}

}
