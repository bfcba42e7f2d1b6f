/*
 * Holds the link and app id of one topic entry.
 */
package com.syvero.toon.business.homepageround.bean;

public class RCHomePageTopicBean {

    private String url;
    private String appId;

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }
}
