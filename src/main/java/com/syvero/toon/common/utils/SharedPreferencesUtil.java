/*
 * Wraps the private "toon" SharedPreferences in one process-wide instance, which init creates from
 * the application context; getInstance returns null until then. Plain strings hold the user id and
 * mobile. Any other object goes through a single Gson as JSON under its own key.
 */
package com.syvero.toon.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's stored values: the signed-in user and objects kept as Gson JSON.
 */
public class SharedPreferencesUtil {

    private static final String USER_ID = "user_id";
    private static final String MOBILE = "mobile";
    private static SharedPreferencesUtil sInstance;
    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences("toon", Context.MODE_PRIVATE);
    }

    /**
     * Called by the application before any other use.
     */
    public static synchronized void init(Context context) {
        // Keeping the application context means the instance never holds on to an Activity;
        // calling init again replaces the instance.
        sInstance = new SharedPreferencesUtil(context.getApplicationContext());
    }

    public static SharedPreferencesUtil getInstance() {
        return sInstance;
    }

    public String getUserId() {
        // An empty string, not null, means no user is stored.
        return mPreferences.getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        // apply updates the in-memory values at once and writes to disk in the background.
        mPreferences.edit().putString(USER_ID, userId).apply();
    }

    public String getMobile() {
        return mPreferences.getString(MOBILE, "");
    }

    public void setMobile(String mobile) {
        mPreferences.edit().putString(MOBILE, mobile).apply();
    }

    /**
     * Stores the object as JSON under the key; null removes the key.
     */
    public void setObject(String key, Object value) {
        if (value == null) {
            mPreferences.edit().remove(key).apply();
        } else {
            mPreferences.edit().putString(key, mGson.toJson(value)).apply();
        }
    }

    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key gives a null string, for which Gson returns null.
        return mGson.fromJson(mPreferences.getString(key, null), clazz);
    }
}
