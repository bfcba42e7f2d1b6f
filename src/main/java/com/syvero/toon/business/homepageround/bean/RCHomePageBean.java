/*
 * Data of one home page in three parts, any of which may be absent: a banner list, one bulletin
 * with its rows and a more link, and a list of app entries. RCNewHomePageActivity hides the
 * section of any of these parts it receives as null, and also hides the banner strip when its list
 * is empty.
 */
package com.syvero.toon.business.homepageround.bean;

import java.util.List;

/**
 * One home page: banners, the bulletin and the apps, as /mainpage/getAll answers them.
 */
public class RCHomePageBean {

    /**
     * Null when absent; showBanner treats null and empty the same way.
     */
    private List<BannerBean> banner;
    /**
     * showAnnouncement passes only this bulletin's list to the notice adapter.
     */
    private BulletinBean bulletin;
    private List<AppBean> app;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public BulletinBean getBulletin() {
        return bulletin;
    }

    public List<AppBean> getApp() {
        return app;
    }

    /**
     * An app entry: type "native" with a model such as "group" opens a screen of the app, any
     * other type opens url.
     */
    public static class AppBean {

        private String title;
        private String img;
        private String type;
        private String model;
        private String url;
        private String appId;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getModel() {
            return model;
        }

        public String getUrl() {
            return url;
        }

        public String getAppId() {
            return appId;
        }
    }

    /**
     * One banner slide: an image, plus the link and app id to open.
     */
    public static class BannerBean {

        private String img;
        private String url;
        private String appId;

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

    /**
     * The notice section: its rows and one link for the section as a whole.
     */
    public static class BulletinBean {

        private List<ListBean> list;
        private MoreBean more;

        public List<ListBean> getList() {
            return list;
        }

        public MoreBean getMore() {
            return more;
        }

        /**
         * One notice row; the activity hands a tapped row to the presenter's noticeItemClick.
         */
        public static class ListBean {

            private String publishTime;
            private String title;
            private String img;
            private String url;
            private String appId;

            public String getPublishTime() {
                return publishTime;
            }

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

        /**
         * Link and app id for the notice section as a whole.
         */
        public static class MoreBean {

            private String url;
            private String appId;

            public String getUrl() {
                return url;
            }

            public String getAppId() {
                return appId;
            }
        }
    }
}
