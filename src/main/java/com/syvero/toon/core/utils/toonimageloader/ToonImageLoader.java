/*
 * A single shared instance hands image loads to Universal Image Loader's global instance, with or
 * without the app's display options.
 */
package com.syvero.toon.core.utils.toonimageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The app's image loader: Universal Image Loader, which the application initialises.
 */
public class ToonImageLoader {

    private static final ToonImageLoader INSTANCE = new ToonImageLoader();

    public static ToonImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public void displayImage(String url, ImageView imageView, ToonDisplayImageConfig config) {
        // Unwraps the library options from the config and passes them straight to the global
        // loader.
        ImageLoader.getInstance().displayImage(url, imageView, config.options);
    }
}
