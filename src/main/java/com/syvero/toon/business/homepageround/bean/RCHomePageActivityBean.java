/*
 * Holds one activity entry of the home page: title, image, link and app id, read through getters
 * only.
 */
package com.syvero.toon.business.homepageround.bean;

public class RCHomePageActivityBean {

    private String title;
    private String img;
    private String url;
    private String appId;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }
}
