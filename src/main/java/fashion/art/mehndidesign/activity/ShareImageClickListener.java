/*
 * Click handler that sets downloadMode 1, so ImageDownloadTask writes Shareit.jpg and then opens a
 * share chooser. It counts the click toward the interstitial limit, and if canDownload allows,
 * records the current page's image id, sends a like and downloads its image.
 */
package fashion.art.mehndidesign.activity;

import android.util.Log;
import android.view.View;

import fashion.art.mehndidesign.model.WallpaperRecord;

final class ShareImageClickListener implements View.OnClickListener
{

	final SecondActivity activity;


	ShareImageClickListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onClick(final View v)
	{
		activity.downloadMode = 1;

		activity.clickCount++;

		if (activity.adClickLimit == activity.clickCount)
		{
			activity.showInterstitial();
			// Uses the same counters as the save handler, so both buttons advance one ad schedule.
			activity.adClickLimit = activity.adClickLimit + 2;
		}
		if (activity.canDownload())
		{
			final WallpaperRecord slider = activity.images.get(activity.currentPage);
			activity.selectedImageId = slider.wallpaperId;
			activity.sendLike(slider.wallpaperId);
			final ImageDownloadTask fd = new ImageDownloadTask(activity);
			fd.execute(new String[] { "http://images.example/" + slider.wallpaperUrl });
			Log.d("IDno.", "" + slider.wallpaperId);
		}
	}

}
