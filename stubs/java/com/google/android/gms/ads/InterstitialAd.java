/*
 * Stand-in for the ad SDK's interstitial ad (ad services are not rebuilt). It reaches no ad service:
 * no ad ever loads, so isLoaded() stays false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    public InterstitialAd(Context context)
    {}

    public void setAdListener(AdListener listener)
    {}

    /** Asks for an ad; none is ever served. */
    public void loadAd()
    {}

    public boolean isLoaded()
    {
        // Fixed false, unlike the SDK after an ad loads.
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public void show()
    {}
}
