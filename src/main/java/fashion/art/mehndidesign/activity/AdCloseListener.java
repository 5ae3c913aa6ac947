package fashion.art.mehndidesign.activity;

import com.google.android.gms.ads.a_2;

final class AdCloseListener extends a_2
{

	final SecondActivity activity;


	AdCloseListener(final SecondActivity activity2)
	{
		activity = activity2;
	}


	/**
	 * Keeps the base behaviour before acting on the interstitial.
	 */
	@Override
	public final void a()
	{
		super.a();
		activity.interstitialAd.b();
	}

}
