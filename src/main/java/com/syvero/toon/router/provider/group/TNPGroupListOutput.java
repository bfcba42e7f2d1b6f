/*
 * Read-only page of groups; each GroupBean holds one group's identifiers, member count, title and
 * avatar.
 */
package com.syvero.toon.router.provider.group;

import java.util.List;

public class TNPGroupListOutput {

    private List<GroupBean> list;

    /**
     * Returns the held list itself, which is null until it has been filled.
     */
    public List<GroupBean> getList() {
        return list;
    }

    public static class GroupBean {

        private String groupNo;
        private String feedId;
        private int groupMemberCount;
        private String title;
        private String avatarId;

        public String getGroupNo() {
            return groupNo;
        }

        public String getFeedId() {
            return feedId;
        }

        public int getGroupMemberCount() {
            return groupMemberCount;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatarId() {
            return avatarId;
        }
    }
}
