// Stand-in for the com.bytedance.msdk ad SDK (no network): only what AdvUtils uses.
// Load reports success at once.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;

import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    public GMSplashAd(Activity activity, String adUnitId) {
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
    }

    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        callback.onSplashAdLoadSuccess();
    }
}
