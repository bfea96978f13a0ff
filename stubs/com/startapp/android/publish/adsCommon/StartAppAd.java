// Stand-in for the StartApp SDK's interstitial: the ad service is not rebuilt here, so showAd shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void showAd() {
    }
}
