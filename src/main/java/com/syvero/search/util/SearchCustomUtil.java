/*
 * Applies a configured text colour and a text size to up to three text views. Each colour is
 * looked up by key in Constant.toonConfigs, with a colour resource as the default.
 */
package com.syvero.search.util;

import android.widget.TextView;

import com.syvero.search.model.Constant;

/**
 * Colours and text sizes of result rows, up to three views at a time; null views are skipped.
 */
public class SearchCustomUtil {

    public static void setItemTextColorFont(TextView firstView, String firstColorKey, int firstColorRes, String firstFontKey, int firstFont,
                                            TextView secondView, String secondColorKey, int secondColorRes, String secondFontKey, int secondFont,
                                            TextView thirdView, String thirdColorKey, int thirdColorRes, String thirdFontKey, int thirdFont) {
        setTextColorFont(firstView, firstColorKey, firstColorRes, firstFont);
        setTextColorFont(secondView, secondColorKey, secondColorRes, secondFont);
        setTextColorFont(thirdView, thirdColorKey, thirdColorRes, thirdFont);
    }

    private static void setTextColorFont(TextView view, String colorKey, int colorRes, int font) {
        if (view != null) {
            // Constant.toonConfigs must be set before any non-null view is styled.
            view.setTextColor(Constant.toonConfigs.getColor(colorKey, colorRes));
            // setTextSize takes this number in scaled pixels.
            view.setTextSize(font);
        }
    }
}
