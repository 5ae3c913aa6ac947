/*
 * Shows SecondActivity's interstitial ad as soon as it finishes loading, after the base AdListener
 * handling runs.
 */
package fashion.art.mehndidesign.activity;

import com.google.android.gms.ads.AdListener;

final class AdCloseListener extends AdListener
{

	final SecondActivity activity;


	AdCloseListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onAdLoaded()
	{
		super.onAdLoaded();
		activity.interstitialAd.show();
	}

}
