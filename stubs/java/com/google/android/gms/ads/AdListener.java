/*
 * Stand-in for the ad SDK's ad listener (not served by any registry reachable here; ad services are
 * not rebuilt). The stand-in interstitial never loads an ad, so neither callback is ever made.
 */
package com.google.android.gms.ads;

public class AdListener
{
    public void onAdLoaded()
    {}

    public void onAdClosed()
    {}
}
