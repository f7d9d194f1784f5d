// Stand-in for the com.bytedance.msdk ad SDK (no network): the Builder setters AdvUtils chains on
// its ad slots. The request settings are accepted and ignored.
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

@SuppressWarnings("unchecked")
public class GMAdSlotBuilder<B extends GMAdSlotBuilder<B>> {
    public B setGMAdSlotGDTOption(GMAdOptionUtil.GMAdSlotGDTOption option) { return (B) this; }
    public B setGMAdSlotBaiduOption(GMAdOptionUtil.GMAdSlotBaiduOption option) { return (B) this; }
    public B setImageAdSize(int width, int height) { return (B) this; }
    public B setMuted(boolean muted) { return (B) this; }
    public B setVolume(float volume) { return (B) this; }
    public B setCustomData(Map<String, String> customData) { return (B) this; }
    public B setRewardName(String rewardName) { return (B) this; }
    public B setRewardAmount(int rewardAmount) { return (B) this; }
    public B setUserID(String userId) { return (B) this; }
    public B setOrientation(int orientation) { return (B) this; }
    public B setSplashPreLoad(boolean preLoad) { return (B) this; }
    public B setTimeOut(int timeOut) { return (B) this; }
    public B setSplashButtonType(int type) { return (B) this; }
    public B setDownloadType(int type) { return (B) this; }
}
