/*
 * Decides whether ads are allowed for the app's install channel, and builds and loads reward,
 * interstitial and splash ad requests through the ad SDK. checkAdvResult is the public entry
 * point. It maps the channel name to a flag in GetWellComeBean, then starts a reward ad or an
 * interstitial. When ads are off or no bean is given, it calls the caller's callback at once. A
 * granted reward reaches the caller through OnRewardVerifyCallBack. Both interstitial methods
 * check and set one static flag, so each call returns early while that flag is set.
 */
package com.jaldatec.notes_app.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AdvUtils {
    /**
     * This is a one-element array so that the anonymous Runnable and the load callbacks can write
     * to it, and the array object also serves as the lock. It is true from the start of an
     * interstitial load until a load callback clears it.
     */
    private static final boolean[] isLoadAdv = {false};
    private static final String TAG = "AdvUtils---->";


    //当前渠道的广告开关是否打开
    public static boolean isAdbShow(Activity activity, GetWellComeBean bean) {
        // The result defaults to false, so a null bean or any channel name not listed below means
        // no ads. The two names in the shared case read the same flag, and the last listed channel
        // reads isQq.
        boolean isOpenAdv = false;
        if (bean != null) {
            switch (AppUtils.getChannelName(activity)) {
                case "vivo":
                    isOpenAdv = bean.isVivo();
                    break;
                case "xiaomi":
                    isOpenAdv = bean.isXiaomi();
                    break;
                case "huawei":
                    isOpenAdv = bean.isHuawei();
                    break;
                case "oppo1":
                case "oppo":
                    isOpenAdv = bean.isOppo();
                    break;
                case "yingyongbao":
                    isOpenAdv = bean.isQq();
                    break;
                default:
                    break;
            }
        }
        return isOpenAdv;
    }

    /**
     * 检查激励和插屏广告的展示
     *
     * @param activity
     * @param bean
     * @param isJiliClick 判断是不是点击的激励广告
     */
    public static void checkAdvResult(Activity activity, GetWellComeBean bean, boolean isJiliClick, boolean isChaPingClick, OnRewardVerifyCallBack onRewardVerifyCallBack) {

        // This is the same channel-to-flag mapping as in isAdbShow, written out again. A change to
        // the channel list has to be made in both places.
        boolean isOpenAdv = false;
        if (bean != null) {
            switch (AppUtils.getChannelName(activity)) {
                case "vivo":
                    isOpenAdv = bean.isVivo();
                    break;
                case "xiaomi":
                    isOpenAdv = bean.isXiaomi();
                    break;
                case "huawei":
                    isOpenAdv = bean.isHuawei();
                    break;
                case "oppo1":
                case "oppo":
                    isOpenAdv = bean.isOppo();
                    break;
                case "yingyongbao":
                    isOpenAdv = bean.isQq();
                    break;
                default:
                    break;
            }
            // Logs the whole bean as JSON before deciding, but only when it is non-null.
            LogUtils.e(TAG, new Gson().toJson(bean));

            // When ads are on and both flags are true, the reward ad wins. When neither flag is
            // true, nothing is shown and the callback is not called. The interstitial path never
            // calls onRewardVerifyCallBack, so only the reward path and the ads-off branches below
            // reach the caller.
            if (isOpenAdv) {
                if (isJiliClick) {
                    showJiLiAdv(activity, onRewardVerifyCallBack);

                } else if (isChaPingClick) {
                    showChaPing(activity);
                }
            } else {
                if (onRewardVerifyCallBack != null) {
                    onRewardVerifyCallBack.onVerify();
                }
            }
        } else {
            if (onRewardVerifyCallBack != null) {
                onRewardVerifyCallBack.onVerify();
            }
        }
    }



    /**
     * Builds a muted reward-video request, loads it, and shows it as soon as it has loaded. The
     * caller's callback is invoked only from onRewardVerify, so a load failure, a failed show or a
     * skipped video never reaches the caller.
     */
    private static void showJiLiAdv(Activity activity, OnRewardVerifyCallBack onRewardVerifyCallBack) {

        final Map<String, String> extraMap1 = new HashMap<>();
        extraMap1.put("pangle", "pangle media_extra");
        extraMap1.put("gdt", "gdt custom data");
        extraMap1.put("ks", "ks custom data");

        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                //是否静音，
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                //设置服务器端验证的自定义信息，
                .setCustomData(extraMap1)
                .setRewardName("")//奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setOrientation(1)//期望视频的播放方向
                .build();

        // The listener and the load callback below both use this local. It is never reassigned,
        // which is what lets those anonymous classes capture it.
        GMRewardAd mttRewardAd = new GMRewardAd(activity, AdvContans.ADV_JILI_ID);
        //创建激励广告监听器
        GMRewardedAdListener mMTTRewardVideoAdListener=new GMRewardedAdListener(){
            @Override
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardClick() {
            }

            // Frees the ad first, then tells the caller that the reward was granted.
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                LogUtils.d(TAG, "激励广告发放奖励---");
                mttRewardAd.destroy();
                onRewardVerifyCallBack.onVerify();
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {

            }

            // Closing also destroys the ad, so an ad that is closed without a reward is freed as
            // well.
            @Override
            public void onRewardedAdClosed() {
                mttRewardAd.destroy();
            }
            @Override
            public void onSkippedVideo() {
                //用户跳过奖励视频，不奖励
            }

        };
        // Loading is asynchronous, so the ad is shown from onRewardVideoAdLoad and not after this
        // call returns.
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoCached() {
                LogUtils.d(TAG, "激励广告请求成功---onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad() {
                LogUtils.d(TAG, "激励广告请求成功---onRewardVideoAdLoad");

                // The show listener is attached only once the ad reports ready, just before
                // showAd; if isReady is false, nothing is shown.
                if (mttRewardAd.isReady()) {
                    //设置激励广告展示监听器
                    mttRewardAd.setRewardAdListener(mMTTRewardVideoAdListener);
                    mttRewardAd.showRewardAd(activity);
                }
            }

            @Override
            public void onRewardVideoLoadFail(final AdError adError) {
                // A failed load is only logged; the caller hears nothing.
                LogUtils.d(TAG, "激励广告请求失败---" + adError.message);
            }
        });

    }


    /**
     * Loads an interstitial sized from the screen width on a new thread, and shows it once it has
     * loaded. The synchronized check-and-set makes a second call return early while a load is
     * pending. Both load callbacks clear the flag, so a new request can go through once the
     * current one succeeds or fails.
     */
    private static void showChaPing(Activity activity) {

        // Each call starts its own thread, which captures the activity and uses it off the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (isLoadAdv) {
                    if (isLoadAdv[0] == true) {
                        return;
                    }
                    isLoadAdv[0] = true;
                }
                //初始化宽高的方法
                final int ExpressViewWidth = (int) (AppUtils.getScreenWidth(activity) * 0.85);
                final int ExpressViewWidthDp = AppUtils.px2dip(activity, ExpressViewWidth);
                final int ExpressViewHeightDp = ExpressViewWidthDp * 3 / 2;
                GMInterstitialAd mInterstitialAd = new GMInterstitialAd(activity, AdvContans.ADV_CHAPING_ID);

                mInterstitialAd.loadAd(
                        new GMAdSlotInterstitial.Builder()
                                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                                .setImageAdSize(ExpressViewWidthDp, ExpressViewHeightDp)
                                .build(), new GMInterstitialAdLoadCallback() {
                            // The busy flag is cleared as soon as the load succeeds, before the ad
                            // is shown, so another request can start while this ad is still on
                            // screen.
                            @Override
                            public void onInterstitialLoad() {
                                //异步返回广告加载成功
                                isLoadAdv[0] = false;
                                Log.d(TAG, "插屏广告加载成功--->");
                                // The listener is set before showAd so that the closed event can
                                // destroy the ad.
                                if (mInterstitialAd != null && mInterstitialAd.isReady()) {
                                    //广告回调接口
                                    mInterstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
                                        @Override
                                        public void onInterstitialShowFail(AdError error) {
                                        }

                                        @Override
                                        public void onInterstitialAdClick() {
                                        }

                                        @Override
                                        public void onInterstitialClosed() {
                                            //广告被关闭
                                            mInterstitialAd.destroy();
                                        }

                                        @Override
                                        public void onAdOpened() {
                                        }

                                        @Override
                                        public void onAdLeftApplication() {
                                        }

                                        @Override
                                        public void onInterstitialShow() {
                                            // 广告展示
                                        }
                                    });
                                    //在获取到广告后展示
                                    mInterstitialAd.showAd(activity);
                                }
                            }

                            // A failure clears the flag so that a later call can try again;
                            // nothing is shown.
                            @Override
                            public void onInterstitialLoadFail(AdError adError) {
                                //异步返回广告加载失败
                                isLoadAdv[0] = false;
                                Log.d(TAG, "插屏广告加载失败--->" + adError.message);
                            }
                        });
            }
        }).start();
    }

    /**
     * Builds a splash request sized to the full screen width and height, with sound on, preloading
     * enabled and a timeout value of 5000, then starts loading it. Every listener and load
     * callback here has an empty body, so this method itself reacts to no load result.
     */
    private static void showKaiPing(Activity activity) {
        final GMSplashAd mSplashAd = new GMSplashAd(activity, AdvContans.ADV_KAIPING_ID);
        //设置开屏广告展示监听器
        GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdShowFail(AdError adError) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onAdSkip() {

            }
        };
        //设置开屏广告请求回调
        GMSplashAdLoadCallback loadCallback = new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                //广告加载失败
            }

            @Override
            public void onAdLoadTimeout() {
            }
        };
        // The show listener is attached before loadAd is called.
        mSplashAd.setAdSplashListener(mSplashAdListener);
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                //开屏广告图片的宽高，取屏幕宽高
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setSplashPreLoad(true)
                .setMuted(false)
                .setVolume(1f)
                .setTimeOut(5000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();
        //load开屏广告
        mSplashAd.loadAd(adSlot,loadCallback);
    }


    /**
     * Loads a full-screen interstitial at a fixed size on a new thread. It checks and sets the
     * same isLoadAdv flag as showChaPing, so either method returns early while the flag is set.
     */
    private static void showChaPing2(Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (isLoadAdv) {
                    if (isLoadAdv[0] == true) {
                        return;
                    }
                    isLoadAdv[0] = true;
                }
                GMInterstitialFullAd mInterstitialAd = new GMInterstitialFullAd(activity, AdvContans.ADV_CHAPING_ID);
                // This is a fixed 600 by 600 request size, unlike the size derived from the screen
                // in showChaPing.
                final int TT_EXPRESS_WIDTH = 600; //期望广告view的宽高
                final int TT_EXPRESS_HEIGHT = 600;

                final Map<String, String> extraMap = new HashMap<>();
                extraMap.put("gdt", "gdt custom data");
                GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                        .setImageAdSize(TT_EXPRESS_WIDTH, TT_EXPRESS_HEIGHT)
                        .setVolume(0.5f)
                        .setUserID("user123")
                        .setCustomData(extraMap)
                        .setRewardName("金币")
                        .setRewardAmount(3)
                        .setOrientation(2)
                        .build();
                // All three load callbacks have empty bodies. showAd below is called straight
                // after loadAd returns, not from these callbacks.
                GMInterstitialFullAdLoadCallback callback = new GMInterstitialFullAdLoadCallback() {
                    @Override
                    public void onInterstitialFullAdLoad() {

                    }

                    @Override
                    public void onInterstitialFullCached() {

                    }

                    @Override
                    public void onInterstitialFullLoadFail(AdError adError) {

                    }
                };
                mInterstitialAd.loadAd(adSlot, callback);
                mInterstitialAd.loadAd(adSlot, callback);

                //在获取到广告后展示
                mInterstitialAd.showAd(activity);
            }
        }).start();
    }


    /**
     * Callers of checkAdvResult implement this to carry on after a reward is granted, or at once
     * when ads are turned off or no bean is given.
     */
    public interface OnRewardVerifyCallBack {
        //激励广告奖励发放后回调
        void onVerify();
    }


}
