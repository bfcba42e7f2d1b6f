/*
 * Loads an avatar URL into the given image view through the shared image loader instance.
 */
package com.syvero.feed.utils;

import android.content.Context;

import com.syvero.toon.common.ui.view.ShapeImageView;
import com.syvero.toon.core.utils.toonimageloader.ToonImageLoader;

/**
 * Shows a card's avatar.
 */
public class AvatarUtils {

    public static void showAvatar(Context context, String type, String url, ShapeImageView imageView) {
        ToonImageLoader.getInstance().displayImage(url, imageView);
    }
}
