package com.syvero.toon.business.homepageround.bean;

/**
 * The body of /mainpage/getRoles: the card feed ids joined with commas.
 */
public class UserCardBean {

    private String feedIds;

    public void setFeedIds(String feedIds) {
        this.feedIds = feedIds;
    }
}
