/*
 * Holds one hot group with its title, image and group number. The member count and feed id also
 * have setters, so they can be filled in after the rest. The count reads 0 and the feed id reads
 * null until they are set.
 */
package com.syvero.toon.business.homepageround.bean;

/**
 * A hot group; feedId and groupMemberCount are filled in from the group search by groupno.
 */
public class RCHomePageGroupBean {

    private String title;
    private String img;
    private String groupno;
    private int groupMemberCount;
    private String feedId;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getGroupno() {
        return groupno;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
