package com.syvero.search.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Constant {

    /**
     * Set by the application.
     */
    public static ToonConfigs toonConfigs;

    /**
     * The skin of the search rows by key. No skin configuration ships with the app, so every
     * lookup gives its default.
     */
    public static class ToonConfigs {

        private final Context mContext;

        public ToonConfigs(Context context) {
            mContext = context;
        }

        public Drawable getDrawable(String key, int defaultRes) {
            return mContext.getResources().getDrawable(defaultRes, null);
        }

        public int getColor(String key, int defaultRes) {
            return mContext.getResources().getColor(defaultRes, null);
        }
    }
}
