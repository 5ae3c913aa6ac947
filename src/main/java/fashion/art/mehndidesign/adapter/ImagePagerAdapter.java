/*
 * Builds each viewer page on demand as a TouchImageView whose full image ImageLoadTask fetches
 * from the design's wallpaperUrl, and removes that view when the pager drops the page.
 */
package fashion.art.mehndidesign.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import fashion.art.mehndidesign.activity.ImageLoadTask;
import fashion.art.mehndidesign.activity.TouchImageView;
import fashion.art.mehndidesign.model.WallpaperRecord;

/**
 * The viewer's pages: each design's full image in a zoomable view.
 */
public class ImagePagerAdapter extends PagerAdapter
{

	private final Context context;

	/**
	 * Keeps the list it was given, so if NavDrawerActivity.categories is later replaced, this
	 * adapter still pages the old list.
	 */
	private final ArrayList<WallpaperRecord> images;


	public ImagePagerAdapter(final Context context, final ArrayList<WallpaperRecord> images)
	{
		this.context = context;
		this.images = images;
	}


	@Override
	public int getCount()
	{
		return images.size();
	}


	@Override
	public Object instantiateItem(final ViewGroup container, final int position)
	{
		final TouchImageView page = new TouchImageView(context);
		ImageLoadTask.load(page, "http://images.example/" + images.get(position).wallpaperUrl);
		container.addView(page);
		return page;
	}


	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object page)
	{
		container.removeView((View) page);
	}


	@Override
	public boolean isViewFromObject(final View view, final Object page)
	{
		// instantiateItem returns the view itself as the page key, so identity is the whole test.
		return view == page;
	}

}
