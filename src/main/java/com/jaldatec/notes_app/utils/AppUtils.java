/*
 * Static helpers that read app facts from a Context: the package version name, the CHANNEL
 * manifest meta-data, two string resources and display metrics.
 */
package com.jaldatec.notes_app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jaldatec.notes_app.R;

public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup yields an empty string rather than an exception.
            return "";
        }
    }

    //清单文件application下的meta-data CHANNEL
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null comes back when there is no meta-data bundle, when CHANNEL is missing from it,
            // or when the package lookup fails.
            if (info.metaData != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getYinSiUrl(Context context) {
        return context.getString(R.string.yinsi_url);
    }

    public static String getServerUrl(Context context) {
        return context.getString(R.string.server_url);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. For
        // example, 100 px at density 3.0 gives 33.33 + 0.5, cast to 33; 50 px at density 2.0 gives
        // 25.5, cast to 25.
        return (int) (pxValue / scale + 0.5f);
    }

}
