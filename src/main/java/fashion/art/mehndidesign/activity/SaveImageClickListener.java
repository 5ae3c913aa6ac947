/*
 * Click handler that sets downloadMode 0, so ImageDownloadTask writes a timestamped file. It
 * counts the click toward the interstitial limit, and if canDownload allows, records the current
 * page's image id, sends a like for it and downloads its image.
 */
package fashion.art.mehndidesign.activity;

import android.util.Log;
import android.view.View;

import fashion.art.mehndidesign.model.WallpaperRecord;

final class SaveImageClickListener implements View.OnClickListener
{

	final SecondActivity activity;


	SaveImageClickListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onClick(final View v)
	{
		activity.downloadMode = 0;

		activity.clickCount++;

		if (activity.adClickLimit == activity.clickCount)
		{
			activity.showInterstitial();
			// The next ad comes two clicks later; e.g. a limit of 3 shows ads on clicks 3, 5 and
			// 7.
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
