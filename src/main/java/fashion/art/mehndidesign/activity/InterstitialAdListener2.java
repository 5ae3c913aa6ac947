package fashion.art.mehndidesign.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for SecondActivity whose only override, onAdClosed, does nothing.
 */
final class InterstitialAdListener2 extends AdListener
{

	final SecondActivity activity;


	InterstitialAdListener2(final SecondActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void onAdClosed()
	{}

}
