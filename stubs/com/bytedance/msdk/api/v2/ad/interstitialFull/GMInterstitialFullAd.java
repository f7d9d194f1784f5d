// Stand-in for the com.bytedance.msdk ad SDK (no network): only what AdvUtils uses.
// Load reports at once, show does nothing.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        callback.onInterstitialFullAdLoad();
    }

    public void showAd(Activity activity) {
    }
}
