package com.syvero.toon.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Values the manifest's meta-data gives the build.
 */
public class ToonMetaData {

    /**
     * The server domain prefix of the build, "" when the manifest names none.
     */
    public static String TOON_DOMAIN = "";

    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                TOON_DOMAIN = info.metaData.getString("TOON_DOMAIN", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            TOON_DOMAIN = "";
        }
    }
}
