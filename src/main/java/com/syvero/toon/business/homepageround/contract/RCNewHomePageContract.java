/*
 * Ties together the three roles of the circle home page. The View renders each page section and
 * shows messages. The Presenter takes user actions and data requests from the view and from list
 * adapters. The Model exposes network data as rx Observables. In the shown code, RCIdentityAdapter
 * calls getAvatarIdByFeedId while binding rows and switchIdentity on a tap. ViewFlowAdapter calls
 * flowViewItemClick when a banner is tapped.
 */
package com.syvero.toon.business.homepageround.contract;

import com.syvero.toon.business.homepageround.bean.RCHomePageActivityBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageActivityListBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageGroupBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageGroupListBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageIdentityBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageTopicBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageTopicListBean;
import com.syvero.toon.common.base.IBaseExtraView;
import com.syvero.toon.common.base.IBasePresenter;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountInput;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountOutput;
import com.syvero.toon.router.provider.group.TNPGetSearchGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupListOutput;

import java.util.List;

import rx.Observable;

/**
 * 圈子Contract
 */

public interface RCNewHomePageContract {

    /**
     * Called from the list adapters as well as from the view, so every method must tolerate being
     * invoked from item click handlers.
     */
    interface Presenter extends IBasePresenter {

        void getJYHomePageData(String mobile,String UserId , RCHomePageIdentityBean feedBean);

        void getJYIdentityData(List<String> feedIds);

        void loginSaveMobile(String mobile, String userId);

        void getGroupMemberCount();

        //jump
        void jumpApp(RCHomePageBean.AppBean appBean);

        void jumpMoreGroup();

        void jumpMoreActivity();

        void groupViewItemClick(RCHomePageGroupBean item);

        void activityItemClick(RCHomePageActivityBean item);

        void flowViewItemClick(RCHomePageBean.BannerBean item);
        
        void topicItemClick(RCHomePageTopicBean item);

        void noticeItemClick(RCHomePageBean.BulletinBean.ListBean item);

        void moreNotice();

        void addGroupViewItemClick(RCHomePageGroupBean item);

        /**
         * avatarId is the value getAvatarIdByFeedId returned for the same bean when its row was
         * bound.
         */
        void switchIdentity(RCHomePageIdentityBean identityBean, String avatarId);

        /**
         * RCIdentityAdapter passes the result straight to the image loader as a URI; a null or
         * empty result shows the placeholder drawable.
         */
        String getAvatarIdByFeedId(RCHomePageIdentityBean identityBean);
    }

    /**
     * Receives section data from the presenter; showGroup's isRefresh flag distinguishes a refresh
     * from other loads.
     */
    interface View extends IBaseExtraView<Presenter> {

        void showNoDataView(int layoutResourceId, String string, int buttonLayoutRes, int buttonTextColorRes, int buttonDrawableRes);

        void showToast(String str);

        void goToH5(String feedId);

        void completeRefreshing();

        void showIdentity(List<RCHomePageIdentityBean> roleModels);

        void showGroup(RCHomePageGroupListBean groupListBean,boolean isRefresh);

        void showBanner(List<RCHomePageBean.BannerBean> bannerList);

        void showActivity(RCHomePageActivityListBean activityListBean);

        void showTopic(RCHomePageTopicListBean topicListBean);

        void showAnnouncement(RCHomePageBean.BulletinBean bulletinBean);

        void showApp(List<RCHomePageBean.AppBean> appList);

        void dealIdentityLayoutShowState();

        void controlTitleImg(String homeBg);


        void setIdentityTextName(String name);

        void setTitleTextStyle();
    }

    /**
     * RCNewHomePageModel's implementation emits an error instead of a value whenever the server's
     * meta status code is not zero.
     */
    interface Model {

        /**
         * The implementation sends a null usId as an empty string.
         */
        Observable<RCHomePageBean> getJYHomePage(String feedId,String userType,String usId);

        Observable<Boolean> saveMobileUserId(String mobile, String userId);

        /**
         * The implementation joins the ids with commas into a single request field.
         */
        Observable<List<RCHomePageIdentityBean>> getJYIdentity(List<String> feedIds);

        Observable<TNPGetGroupMemberCountOutput> getGroupMemberCount(TNPGetGroupMemberCountInput inputForm);

        Observable<TNPGroupListOutput> searchGroup(TNPGetSearchGroupInputForm input);

    }

}
