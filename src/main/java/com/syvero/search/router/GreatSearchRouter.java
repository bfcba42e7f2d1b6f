/*
 * Reaches other modules through the router under the toon scheme. It opens a bbs main screen,
 * renders emoji codes in a text, and shows a group's head image. Each call packs its arguments
 * into a named parameter map for the provider path.
 */
package com.syvero.search.router;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.syvero.feed.utils.AvatarUtils;
import com.syvero.toon.common.ui.view.ShapeImageView;
import com.solbeto.router.AndroidRouter;

import java.util.HashMap;

/**
 * What the search rows open or borrow from other modules.
 */
public class GreatSearchRouter {

    public static void openBbsMainActivity(Activity activity, String backTitle, String feedId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity", activity);
        params.put("backTitle", backTitle);
        params.put("feedId", feedId);
        AndroidRouter.open("toon", "bbsProvider", "/openBbsMainActivity", params).call();
    }

    /**
     * The text with its emoji codes drawn by the emoji module; the plain text when the module
     * gives nothing.
     */
    public static SpannableString getExpressionStringByStringSync(String content, String zhengze, Context context, TextView textView, int size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("zhengze", zhengze);
        params.put("size", size);
        // call() returns the provider's result, which is used only when it is a SpannableString.
        Object expression = AndroidRouter.open("toon", "emojiProvider", "/getExpressionStringByStringSync", params).call();
        // A null content falls back to an empty SpannableString.
        return expression instanceof SpannableString ? (SpannableString) expression : new SpannableString(content == null ? "" : content);
    }

    public static void setHeadImg(String feedId, String url, ShapeImageView imageView) {
        // Loads the image through AvatarUtils with type "5", using the image view's own context.
        AvatarUtils.showAvatar(imageView.getContext(), "5", url, imageView);
    }
}
