package com.syvero.toon.business.homepageround.bean;

/**
 * One identity of the user (a role on a card): the page to show is chosen by feedId and userType.
 */
public class RCHomePageIdentityBean {

    private String feedId;
    private String userType;
    private String usId;
    private String param;
    private String name;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUsId() {
        return usId;
    }

    public String getParam() {
        return param;
    }

    public String getName() {
        return name;
    }
}
