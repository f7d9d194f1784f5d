/*
 * Holds five boolean flags, read only through getters. Keys missing from the JSON keep Java's
 * default false; {"huawei":true}, for example, sets only huawei.
 */
package com.jaldatec.notes_app.utils;

//各渠道广告开关，由Gson解析
public class GetWellComeBean {

    private boolean vivo;
    private boolean xiaomi;
    private boolean huawei;
    private boolean oppo;
    private boolean qq;

    public boolean isVivo() {
        return vivo;
    }

    public boolean isXiaomi() {
        return xiaomi;
    }

    public boolean isHuawei() {
        return huawei;
    }

    public boolean isOppo() {
        return oppo;
    }

    public boolean isQq() {
        return qq;
    }

}
