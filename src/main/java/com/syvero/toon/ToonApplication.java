/*
 * Sets up process-wide services once, before any activity starts: shared preferences, app
 * metadata, the configuration held in Constant.toonConfigs, and the image loader with its default
 * configuration. It also starts the local server.
 */
package com.syvero.toon;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvero.search.model.Constant;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.ToonMetaData;
import com.syvero.toon.mwap.browserhttpserver.server.LocalServer;

public class ToonApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
        ToonMetaData.init(this);
        Constant.toonConfigs = new Constant.ToonConfigs(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        LocalServer.getInstance().start();
    }
}
