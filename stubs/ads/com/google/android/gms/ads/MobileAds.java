// Stand-in for the ad service's MobileAds: the real service is not rebuilt here. It shows no ad and
// fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the Mobile Ads SDK's initialize sets up the ad SDK for the app.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
