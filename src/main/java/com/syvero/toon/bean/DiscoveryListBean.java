/*
 * Plain holder of one found group as the group list shows it; RCGroupMoresPresenter fills it from
 * a search answer.
 */
package com.syvero.toon.bean;

/**
 * A row of a discovery list: a group's card with its avatar, title and subtitle.
 */
public class DiscoveryListBean {

    /**
     * The id that skipToGroupFrame passes on to open this group.
     */
    private String feedId;
    private String title;
    /**
     * Set by the presenter to the member-count label, a space, and the count.
     */
    private String subtitle;
    private String avatarId;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }
}
