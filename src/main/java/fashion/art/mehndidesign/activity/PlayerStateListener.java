/*
 * Implements i. Its a() shows PlayVideoAc's interstitial ad only when AppState.adsEnabled is set
 * and the ad reports that it has loaded.
 */
package fashion.art.mehndidesign.activity;

import com.google.android.youtube.player.i;

final class PlayerStateListener implements i
{

	final PlayVideoAc activity;


	PlayerStateListener(final PlayVideoAc ac)
	{
		activity = ac;
	}


	@Override
	public final void a()
	{
		if (AppState.adsEnabled)
		{
			if (activity.interstitialAd.isLoaded())
			{
				activity.interstitialAd.show();
			}
		}
	}

}
