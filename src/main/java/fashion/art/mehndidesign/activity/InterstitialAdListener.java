package fashion.art.mehndidesign.activity;

/**
 * Ad listener for MainActivityBro's interstitial ad.
 */
final class InterstitialAdListener extends com.google.android.gms.ads.AdListener
{

    final MainActivityBro activity;

    InterstitialAdListener(MainActivityBro activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    public final void onAdLoaded()
    {
        super.onAdLoaded();
        // Runs after the superclass callback each time an ad has loaded.
        activity.interstitialAd.show();
    }
}
