/*
 * Read-only card data; LoginActivity fills an array of these through Gson from the sign-in
 * answer's "cards".
 */
package com.syvero.toon.router.provider.feed;

/**
 * One card of the user.
 */
public class TNPFeed {

    private String feedId;
    private String avatarId;
    private String title;

    public String getFeedId() {
        return feedId;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getTitle() {
        return title;
    }
}
