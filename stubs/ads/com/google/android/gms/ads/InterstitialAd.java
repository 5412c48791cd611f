// Stand-in for the ad service's InterstitialAd: it shows no ad and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Empty here, unlike the Mobile Ads SDK, where loadAd fetches an interstitial ad.
     */
    public void loadAd(AdRequest request) {
    }
}
