/*
 * Stand-in for the ad SDK's interstitial ad (ad services are not rebuilt). It reaches no ad service:
 * no ad ever loads, so a() stays false and b() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    public InterstitialAd(Context context)
    {}

    public void setAdListener(a_2 listener)
    {}

    /** Asks for an ad; none is ever served. */
    public void loadAd()
    {}

    /** Whether an ad has loaded. */
    public boolean a()
    {
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public void b()
    {}
}
