package fashion.art.mehndidesign.activity;

import com.google.android.gms.ads.a_2;

/**
 * Listener for SecondActivity whose only override, c(), does nothing.
 */
final class InterstitialAdListener2 extends a_2
{

	final SecondActivity activity;


	InterstitialAdListener2(final SecondActivity activity2)
	{
		activity = activity2;
	}


	@Override
	public final void c()
	{}

}
