/*
 * Holds the bbs list of a group search answer, filled by Gson from the answer's data. Each BbsBean
 * is a result row carrying the group's feed id, title, avatar id, level, member count and type.
 */
package com.syvero.search.bean;

import java.util.List;

/**
 * The groups ("bbs") found for a key.
 */
public class GreatSearchKeyWordResult {

    private List<BbsBean> bbsList;

    public List<BbsBean> getBbsList() {
        return bbsList;
    }

    public static class BbsBean extends GsResultCommonBeanImpl {

        private String feedId;
        private String title;
        private String avatarId;
        private String level;
        /**
         * A field missing from the JSON stays 0 here and null for the strings.
         */
        private long groupMemberCount;
        private String groupType;

        public String getFeedId() {
            return feedId;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatarId() {
            return avatarId;
        }

        public String getLevel() {
            return level;
        }

        public long getGroupMemberCount() {
            return groupMemberCount;
        }

        public String getGroupType() {
            return groupType;
        }
    }
}
