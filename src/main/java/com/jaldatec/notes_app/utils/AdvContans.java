/*
 * Holds the fixed ad settings: a remote address, plus the app id and the ad unit ids that AdvUtils
 * passes to the ad SDK.
 */
package com.jaldatec.notes_app.utils;

public class AdvContans {

    //网络地址
    public final static String ADV_URL = "http://api.notes.example/dsxd-102.version";
    //appId
    public final static String ADV_APPID = "YOUR_AD_APP_ID";
    //激励ID
    public final static String ADV_JILI_ID = "YOUR_REWARD_AD_UNIT_ID";
    //插屏ID
    public final static String ADV_CHAPING_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    //开屏id
    public final static String ADV_KAIPING_ID = "YOUR_SPLASH_AD_UNIT_ID";

}
