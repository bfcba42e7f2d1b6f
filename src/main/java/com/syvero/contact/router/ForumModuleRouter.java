/*
 * Asks the router's forumProvider under the toon scheme to open the contact forum screen. The
 * calling activity, feed id, type, position, title and request code are passed as named entries in
 * a parameter map.
 */
package com.syvero.contact.router;

import android.app.Activity;

import com.solbeto.router.AndroidRouter;

import java.util.HashMap;

/**
 * Opens screens of the forum module through the router.
 */
public class ForumModuleRouter {

    public void openContactForumActivity(Activity activity, String feedId, int type, int position, String title, int requestCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity", activity);
        params.put("feedId", feedId);
        params.put("type", type);
        params.put("position", position);
        params.put("title", title);
        params.put("requestCode", requestCode);
        AndroidRouter.open("toon", "forumProvider", "/openContactForumActivity", params).call();
    }
}
