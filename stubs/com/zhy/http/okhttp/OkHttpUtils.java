// Stand-in for com.zhy.http.okhttp's OkHttpUtils: only what LookThreeAdvActivity calls.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

public class OkHttpUtils {
    public static GetBuilder get() {
        return new GetBuilder();
    }
}
