/*
 * Page listener for SecondActivity that records the selected page. When the user lands on
 * nextAdPage or previousAdPage, it shows an interstitial and shifts both markers.
 */
package fashion.art.mehndidesign.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class ViewPagerPageListener implements ViewPager.OnPageChangeListener
{

	final SecondActivity activity;


	ViewPagerPageListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onPageScrollStateChanged(final int state)
	{}


	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
	{}


	@Override
	public final void onPageSelected(final int position)
	{
		activity.currentPage = position;
		Log.i("Page Kyu Che", "" + activity.currentPage);

		if (position == activity.nextAdPage)
		{
			activity.showInterstitial();

			// Both markers end up four pages from the ad page; e.g. reaching next 8 sets previous
			// to 4 and next to 12.
			activity.previousAdPage = position - 4;
			activity.nextAdPage = activity.nextAdPage + 4;
		}
		else if (position == activity.previousAdPage)
		{
			activity.showInterstitial();
			// Going back to previous 4 sets next to 8 and previous to 0.
			activity.nextAdPage = position + 4;
			activity.previousAdPage = activity.previousAdPage - 4;
		}
	}

}
