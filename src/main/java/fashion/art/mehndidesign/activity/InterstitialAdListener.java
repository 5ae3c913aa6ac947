package fashion.art.mehndidesign.activity;

/**
 * Ad listener for MainActivityBro's interstitial ad.
 */
final class InterstitialAdListener extends com.google.android.gms.ads.a_2
{

    final MainActivityBro activity;

    InterstitialAdListener(MainActivityBro activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    public final void a()
    {
        super.a();
        // Runs after the superclass callback on every a() event.
        activity.interstitialAd.b();
    }
}
