/*
 * Drives a home page screen by loading the user's identities, choosing the current one, then
 * loading that identity's page content and pushing its banner, bulletin and apps to the view. The
 * current identity is chosen in this order: the one saved in shared preferences under the mobile
 * number, then the first in the loaded list, then a bare identity built from the first requested
 * feed id. mCurrentIdentityBean is the shared state: page loads set it, and the click handlers
 * read its feed id, user type and param to open web apps or native screens through AndroidRouter.
 * Most handlers do nothing until an identity is set, and onDestroyPresenter cancels all work and
 * detaches view and model.
 */
package com.syvero.toon.business.homepageround.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvero.contact.router.ForumModuleRouter;
import com.syvero.network.utils.errorcode.ErrorCodeUtil;
import com.syvero.toon.business.basicmodule.card.presenter.BasicProvider;
import com.syvero.toon.business.frame.contract.RCIGroupProvider;
import com.syvero.toon.business.frame.presenter.RCGroupProvider;
import com.syvero.toon.business.homepageround.bean.RCHomePageActivityBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageAppBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageGroupBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageGroupListBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageIdentityBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageTopicBean;
import com.syvero.toon.business.homepageround.contract.RCNewHomePageContract;
import com.syvero.toon.business.homepageround.models.RCNewHomePageModel;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.router.provider.app.OpenAppInfo;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.toon.router.provider.group.TNPGetSearchGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupListOutput;
import com.solbeto.router.AndroidRouter;
import com.solvotec.logger.log.ToonLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RCHomePagePresenter implements RCNewHomePageContract.Presenter {

    /**
     * Taken from the view once at construction and passed as the "activity" entry to every router
     * call.
     */
    private Context context;
    /**
     * Holds whichever identity or page request is running now, so that a new load of either kind
     * replaces it.
     */
    private Subscription subscribeLoad;
    private Subscription subscribeSave;
    /**
     * Null until a page load succeeds or the identity load picks one. The guarded click handlers
     * ignore clicks while it is null.
     */
    private RCHomePageIdentityBean mCurrentIdentityBean;
    private RCNewHomePageContract.Model model;
    private RCNewHomePageContract.View view;
    private RCHomePageAppBean mGroupBean;
    /**
     * Replaced by each identity result and may be null before the first one arrives.
     * dealIdentityView iterates it, so it must be loaded before any page result is shown.
     */
    private List<RCHomePageIdentityBean> mJYHomePageIdentityBeanList;
    private RCHomePageGroupListBean mJyHomePageGroupListBean = null;
    /**
     * Collects every subscription so onDestroyPresenter can cancel them together. In RxJava, a
     * CompositeSubscription that has been unsubscribed also unsubscribes anything added to it
     * later.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * The last page result. jumpMoreGroup reads its app list to find the title of the group app.
     */
    private RCHomePageBean mRCHomepageBean;
    public static final String LINK = "link";
    /**
     * Compared with an app's model field to recognise the group app.
     */
    public static final String GROUP = "group";
    /**
     * Compared with an app's type field. Native apps are handled in code instead of being opened
     * by URL.
     */
    public static final String NATIVE = "native";

    /**
     * The view must implement the contract's View interface, or the cast throws
     * ClassCastException. A fresh model and subscription container are made for each presenter.
     */
    public RCHomePagePresenter(IBaseView view) {
        this.view = (RCNewHomePageContract.View) view;
        context = view.getContext();
        model = new RCNewHomePageModel();
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Returns the field itself rather than a copy, and returns null before the first identity
     * result.
     */
    public List<RCHomePageIdentityBean> getJYHomePageIdentityBeanList() {
        return mJYHomePageIdentityBeanList;
    }

    //流量主栏点击事件
    @Override
    public void flowViewItemClick(RCHomePageBean.BannerBean bannerBean) {
        // The click runs only when there is a current identity and the banner has a non-empty URL.
        // Otherwise it is silently ignored.
        if (bannerBean != null && mCurrentIdentityBean != null && !TextUtils.isEmpty(bannerBean.getUrl())) {
            jumpHtml(bannerBean.getUrl(), bannerBean.getAppId(), mCurrentIdentityBean.getUserType(), mCurrentIdentityBean.getParam());
        }

    }

    //公告栏点击事件
    @Override
    public void noticeItemClick(RCHomePageBean.BulletinBean.ListBean noticeBean) {
        if (noticeBean != null && mCurrentIdentityBean != null && !TextUtils.isEmpty(noticeBean.getUrl())) {
            jumpHtml(noticeBean.getUrl(), noticeBean.getAppId(), mCurrentIdentityBean.getUserType(), mCurrentIdentityBean.getParam());
        }

    }

    //群组View点击事件
    @Override
    public void groupViewItemClick(RCHomePageGroupBean groupBean) {
        // Unlike the URL handlers, this one reads the current identity without a check. It must
        // only be called after an identity has been set.
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity", context);
        params.put("visitFeedId", mCurrentIdentityBean.getFeedId());
        params.put("beVisitFeedId", groupBean.getFeedId());
        params.put("backTitle", "群组");
        // Opens the group's frame, visited from the current identity's feed, with a fixed back
        // title.
        AndroidRouter.open("toon",
                "frameProvider", "openFrame", params).call();
    }

    /**
     * Sends the same router request as groupViewItemClick, so adding and opening a group lead to
     * the same frame screen.
     */
    @Override
    public void addGroupViewItemClick(RCHomePageGroupBean groupBean) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("activity", context);
        params.put("visitFeedId", mCurrentIdentityBean.getFeedId());
        params.put("beVisitFeedId", groupBean.getFeedId());
        params.put("backTitle", "群组");
        AndroidRouter.open("toon", "frameProvider", "openFrame", params).call();

    }

    //话题View点击事件
    @Override
    public void topicItemClick(RCHomePageTopicBean bean) {
        if (bean != null && mCurrentIdentityBean != null && !TextUtils.isEmpty(bean.getUrl())) {
            jumpHtml(bean.getUrl(), bean.getAppId(), mCurrentIdentityBean.getUserType(), mCurrentIdentityBean.getParam());
        }
    }


    //活动View点击事件
    @Override
    public void activityItemClick(RCHomePageActivityBean bean) {
        if (bean != null && mCurrentIdentityBean != null && !TextUtils.isEmpty(bean.getUrl())) {
            jumpHtml(bean.getUrl(), bean.getAppId(), mCurrentIdentityBean.getUserType(), mCurrentIdentityBean.getParam());
        }
    }

    /**
     * Searches groups by number and copies each found group's feed id and member count into the
     * matching stored entry. Errors are swallowed with no feedback to the view.
     */
    public void getGroupList(List<String> groupNoList) {
        TNPGetSearchGroupInputForm input = new TNPGetSearchGroupInputForm();
        input.setGroupNoList(groupNoList);
        Subscription subscription = model.searchGroup(input).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Observer<TNPGroupListOutput>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TNPGroupListOutput tnpGroupListOutput) {
                        // The result is acted on only while the view is attached and the search
                        // returned at least one group.
                        if (view != null && tnpGroupListOutput != null && tnpGroupListOutput.getList() != null && tnpGroupListOutput.getList().size() > 0) {
                            // The stored list starts null and is only updated in place here, so
                            // without a stored list nothing is merged.
                            if (mJyHomePageGroupListBean != null && mJyHomePageGroupListBean.getList() != null && mJyHomePageGroupListBean.getList().size() > 0) {
                                for (int i = 0; i < mJyHomePageGroupListBean.getList().size(); i++) {
                                    String jyGroupNo = mJyHomePageGroupListBean.getList().get(i).getGroupno();
                                    for (int j = 0; j < tnpGroupListOutput.getList().size(); j++) {
                                        String tnpGroupNo = tnpGroupListOutput.getList().get(j).getGroupNo();
                                        // Entries are matched by equal, non-empty group numbers.
                                        // If the output holds "A1" twice, the later duplicate's
                                        // feed id and count overwrite the earlier, so the last
                                        // match wins.
                                        if (!TextUtils.isEmpty(jyGroupNo) && !TextUtils.isEmpty(tnpGroupNo) && jyGroupNo.equals(tnpGroupNo)) {
                                            mJyHomePageGroupListBean.getList().get(i).setFeedId(tnpGroupListOutput.getList().get(j).getFeedId());
                                            mJyHomePageGroupListBean.getList().get(i).setGroupMemberCount(tnpGroupListOutput.getList().get(j).getGroupMemberCount());
                                        }
                                    }
                                }
                            }

                            // Runs whenever the search returned groups, even when no stored entry
                            // matched.
                            getGroupMemberCount();
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void getGroupMemberCount() {

    }

    /**
     * Builds the OpenAppInfo for the app display provider. It reads mCurrentIdentityBean directly,
     * so every caller checks that identity first.
     */
    private void jumpHtml(String url, String appId, String userType, String param) {
        // A null param is treated as empty, which means no entity is attached below.
        if (param == null) {
            param = "";
        }
        OpenAppInfo openAppInfo = new OpenAppInfo();
        openAppInfo.url = url;
        // An empty appId or empty feed id leaves that field at its default instead of overwriting
        // it.
        if (!TextUtils.isEmpty(appId)) {
            openAppInfo.appId = appId;
        }
        if (!TextUtils.isEmpty(mCurrentIdentityBean.getFeedId())) {
            openAppInfo.feedId = mCurrentIdentityBean.getFeedId();
        }
        openAppInfo.hasExtraParams = true;
        // For example, param "x" attaches the map {"param": "x"} as the entity, while
        // hasExtraParams stays true whether or not a map is attached.
        if (!param.equals("")) {
            Map<String, String> map = new HashMap<>();
            map.put("param", param);
            openAppInfo.entity = (Serializable) map;
        }
        openAppInfo.visitType = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity", context);
        params.put("info", openAppInfo);
        AndroidRouter.open("toon",
                "appProvider", "/openAppDisplay", params).call();
    }

    @Override
    public void jumpMoreActivity() {
    }

    @Override
    public void jumpMoreGroup() {
        // Does nothing when no identity is current.
        if (mCurrentIdentityBean != null) {
            String feedId = mCurrentIdentityBean.getFeedId();
            String userType = mCurrentIdentityBean.getUserType();
            // A blank user type falls back to "leader" for the more-groups screen.
            if (TextUtils.isEmpty(userType)) {
                userType = "leader";
            }
            RCIGroupProvider groupProvider = new RCGroupProvider();
            if (groupProvider != null) {
                String groupName = "";
                if (mRCHomepageBean != null) {
                    List<RCHomePageBean.AppBean> appBeanList = mRCHomepageBean.getApp();
                    if (appBeanList != null && appBeanList.size() > 0) {
                        // Scans the last page's apps for the first one whose model is GROUP and
                        // uses its title. The break keeps the first match, and the name stays
                        // empty if there is none.
                        for (int i = 0; i < appBeanList.size(); i++) {
                            if (appBeanList.get(i).getModel() != null && appBeanList.get(i).getModel().equals(GROUP)) {
                                groupName = appBeanList.get(i).getTitle();
                                break;
                            }
                        }
                    }
                }
                // The view's context must be an Activity for this cast. The value 101 is passed as
                // a request code.
                groupProvider.JumpToMoreGroups((Activity) view.getContext(), feedId, userType, 101, groupName);
            }
        }
    }

    //应用View点击事件
    @Override
    public void jumpApp(RCHomePageBean.AppBean bean) {
        // A native app is never opened by URL, because the else branch is skipped even when it has
        // one. Of the native apps, only the GROUP model opens the forum screen, and any other
        // native model does nothing.
        if (bean != null && mCurrentIdentityBean != null && !TextUtils.isEmpty(bean.getType()) && bean.getType().equals(NATIVE)) {
            if (!TextUtils.isEmpty(bean.getModel()) && bean.getModel().equals(GROUP)) {
                new ForumModuleRouter().openContactForumActivity((Activity) view.getContext(), "", 3, 0, "", 101);
            }
        } else if (bean != null && mCurrentIdentityBean != null && !TextUtils.isEmpty(bean.getUrl())) {
            jumpHtml(bean.getUrl(), bean.getAppId(), mCurrentIdentityBean.getUserType(), mCurrentIdentityBean.getParam());
        }
    }

    @Override
    public void switchIdentity(RCHomePageIdentityBean bean, String avatarId) {
        // The new identity becomes current only when its page data arrives. The two view calls
        // below run right away, before the load finishes.
        this.getJYHomePageData(bean.getFeedId(), bean.getUserType(), bean);
        // 刷新identity
        view.dealIdentityLayoutShowState();
        view.controlTitleImg(avatarId);
    }

    @Override
    public String getAvatarIdByFeedId(RCHomePageIdentityBean bean) {
        // Walks all of the user's cards and keeps the avatar of the last card whose feed id equals
        // the identity's. It returns null if none match, and each card's feed id must be non-null
        // for the equals call.
        List<TNPFeed> cardsList;
        String avatarId = null;
        BasicProvider provider = BasicProvider.getInstance();
        cardsList = provider.getAllMyCards(true);
        if (cardsList != null && cardsList.size() > 0) {
            for (TNPFeed feed : cardsList) {
                if (feed.getFeedId().equals(bean.getFeedId())) {
                    avatarId = feed.getAvatarId();
                }
            }
        }
        return avatarId;
    }

    /**
     * Link behind the bulletin's "more" entry, refreshed from every page result.
     */
    private RCHomePageBean.BulletinBean.MoreBean moreBean;

    @Override
    public void moreNotice() {
        if (moreBean != null && mCurrentIdentityBean != null && !TextUtils.isEmpty(moreBean.getUrl())) {
            // Passes no param, so the opened app gets no entity map.
            jumpHtml(moreBean.getUrl(), moreBean.getAppId(), mCurrentIdentityBean.getUserType(), null);
        }
    }

    /**
     * Saves the current identity under the mobile number plus "selected_identity", so the next
     * identity load restores it. Identities with a blank user type, such as the bare one built
     * from a feed id, are not saved.
     */
    private void dealIdentityView(RCHomePageIdentityBean bean) {
        if (mCurrentIdentityBean != null && !TextUtils.isEmpty(mCurrentIdentityBean.getUserType())) {
            String currentMobile = SharedPreferencesUtil.getInstance().getMobile();
            SharedPreferencesUtil.getInstance().setObject(currentMobile + "selected_identity", mCurrentIdentityBean);
        }
        // The view gets a new list holding the same beans, so later replacement of the field does
        // not swap the list the view holds.
        List<RCHomePageIdentityBean> tempIdentityList = new ArrayList<RCHomePageIdentityBean>();
        for (RCHomePageIdentityBean homePageIdentityBean : mJYHomePageIdentityBeanList) {
            tempIdentityList.add(homePageIdentityBean);
        }
        view.showIdentity(tempIdentityList);
    }

    @Override
    public void getJYHomePageData(String feedId, final String userType, final RCHomePageIdentityBean bean) {
        // One field tracks the in-flight request for this method and getJYIdentityData, so
        // starting either of them cancels whichever is still running.
        // getJYIdentityData's onNext calls this method, which cancels the identity subscription
        // and takes over the field.
        if (subscribeLoad != null) {
            subscribeLoad.unsubscribe();
        }
        // The loading dialog is shown at the start and dismissed in both onCompleted and onError.
        view.showLoadingDialog(true);
        // In getJYIdentityData bean is mCurrentIdentityBean, which stays null when both the
        // identity list and feedIdList are empty; the page is then asked for without a usId.
        subscribeLoad = model.getJYHomePage(feedId, userType, bean == null ? null : bean.getUsId())
                .filter(new Func1<RCHomePageBean, Boolean>() {
                    @Override
                    public Boolean call(RCHomePageBean result) {
                        // Null page results are dropped here, so onNext never sees null and such a
                        // load just completes.
                        return result != null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<RCHomePageBean>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.dismissLoadingDialog();
                            view.dismissNoDataView();
                            view.completeRefreshing();
                            // Cancels the finished request. It is the same object that was added
                            // to mSubscriptions.
                            subscribeLoad.unsubscribe();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.completeRefreshing();
                        subscribeLoad.unsubscribe();
                        // An error that is not an RxError, such as one thrown in onNext, counts as
                        // code -1. The view null check comes after the view has already been used
                        // above.
                        RxError error = e instanceof RxError ? (RxError) e : RxError.create(-1, -1, e.toString());
                        if (view != null) {
                            view.showToast(ErrorCodeUtil.getMessage(error.errorCode).userMessage);
                        }
                        view.showNoDataView(com.syvero.toon.R.drawable.icon_empty_non_net, "face_net_error", 210, 210, com.syvero.toon.R.string.refresh);
                    }

                    @Override
                    public void onNext(RCHomePageBean rcHomePageBean) {

                        if (rcHomePageBean != null) {
                            if (view != null) {
                                // The identity passed in becomes current only here, after a page
                                // has arrived. A load cancelled by a newer one therefore never
                                // changes the current identity.
                                mCurrentIdentityBean = bean;
                                dealIdentityView(mCurrentIdentityBean);
                                mRCHomepageBean = rcHomePageBean;
                                view.showBanner(rcHomePageBean.getBanner());
                                view.showAnnouncement(rcHomePageBean.getBulletin());
                                view.showApp(rcHomePageBean.getApp());
                                // Assumes the bulletin is present. It is read again here after
                                // being handed to the view above.
                                moreBean = rcHomePageBean.getBulletin().getMore();
                                // The group, topic and activity sections are always cleared,
                                // whatever the page contains.
                                view.showGroup(null, false);
                                view.showTopic(null);
                                view.showActivity(null);
                            }
                        }
                    }
                });

        mSubscriptions.add(subscribeLoad);
    }

    @Override
    public void loginSaveMobile(String mobile, String userId) {
        // Cancels any save still running, so only the latest mobile and user id pair is sent.
        if (subscribeSave != null) {
            subscribeSave.unsubscribe();
        }
        subscribeSave = model.saveMobileUserId(mobile, userId)
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean result) {
                        return result != null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                        subscribeSave.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToonLog.log_d("zzz", "error--->" + e.toString());
                        subscribeSave.unsubscribe();
                        // The converted error is not shown to the user, so a failed save is only
                        // logged.
                        RxError error = e instanceof RxError ? (RxError) e : RxError.create(-1, -1, e.toString());
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // Unboxing is safe here because the filter removed null results. A false
                        // result is simply ignored.
                        if (result) {
                            ToonLog.log_d("zzz", "success");
                        }
                    }
                });

        mSubscriptions.add(subscribeSave);
    }

    @Override
    public void getJYIdentityData(final List<String> feedIdList) {
        // Cancels any running page load as well, since both loads share subscribeLoad.
        if (subscribeLoad != null) {
            subscribeLoad.unsubscribe();
        }
        subscribeLoad = model.getJYIdentity(feedIdList)
                .filter(new Func1<List<RCHomePageIdentityBean>, Boolean>() {
                    @Override
                    public Boolean call(List<RCHomePageIdentityBean> result) {
                        return result != null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<List<RCHomePageIdentityBean>>() {
                    @Override
                    public void onCompleted() {
                        ToonLog.log_d("zzz", "onCompleted");
                        subscribeLoad.unsubscribe();
                        view.dismissNoDataView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToonLog.log_d("zzz", "error--->" + e.toString());
                        subscribeLoad.unsubscribe();
                        RxError error = e instanceof RxError ? (RxError) e : RxError.create(-1, -1, e.toString());
                        if (view != null) {
                            view.showToast(ErrorCodeUtil.getMessage(error.errorCode).userMessage);
                        }
                        view.showNoDataView(com.syvero.toon.R.drawable.icon_empty_non_net, "face_net_error", 210, 210, com.syvero.toon.R.string.refresh);
                    }

                    @Override
                    public void onNext(List<RCHomePageIdentityBean> result) {
                        mJYHomePageIdentityBeanList = result;
                        // An empty identity list clears the saved identity, so a stale choice is
                        // not restored below.
                        if (mJYHomePageIdentityBeanList == null || mJYHomePageIdentityBeanList.size() == 0) {
                            String currentMobile = SharedPreferencesUtil.getInstance().getMobile();
                            SharedPreferencesUtil.getInstance().setObject(currentMobile + "selected_identity", null);
                        }
                        String localFeedId = "";
                        if (feedIdList != null && feedIdList.size() > 0) {
                            // The default is the first requested feed id, which is used when
                            // neither a saved nor a listed identity exists.
                            localFeedId = feedIdList.get(0);
                        }
                        String usertype = "";
                        RCHomePageIdentityBean bean = null;
                        //如果本地已经存储有已选身份
                        String currentMobile = SharedPreferencesUtil.getInstance().getMobile();
                        // A saved identity wins even if the new list does not contain it. Its feed
                        // id and user type drive the page load.
                        bean = SharedPreferencesUtil.getInstance().getObject(currentMobile + "selected_identity", RCHomePageIdentityBean.class);
                        if (bean != null) {
                            localFeedId = bean.getFeedId();
                            usertype = bean.getUserType();
                            mCurrentIdentityBean = bean;
                        } else {
                            //否则根据已选身份列表中第一个身份
                            if (mJYHomePageIdentityBeanList != null && mJYHomePageIdentityBeanList.size() > 0 && !TextUtils.isEmpty(mJYHomePageIdentityBeanList.get(0).getFeedId())) {
                                localFeedId = mJYHomePageIdentityBeanList.get(0).getFeedId();
                                usertype = mJYHomePageIdentityBeanList.get(0).getUserType();
                                mCurrentIdentityBean = mJYHomePageIdentityBeanList.get(0);
                                view.setTitleTextStyle();
                            } else {
                                // 用户没有认证身份，身份列表为空
                                if (feedIdList != null && !feedIdList.isEmpty()) {
                                    localFeedId = feedIdList.get(0);
                                    usertype = "";
                                    mCurrentIdentityBean = new RCHomePageIdentityBean();
                                    mCurrentIdentityBean.setFeedId(localFeedId);
                                    mCurrentIdentityBean.setUserType(usertype);
                                    view.setIdentityTextName("主页");
                                }
                            }
                        }
                        // Chains straight into the page load, which replaces this subscription in
                        // subscribeLoad and adds its own to mSubscriptions.
                        RCHomePagePresenter.this.getJYHomePageData(localFeedId, usertype, mCurrentIdentityBean);
                    }
                });

        mSubscriptions.add(subscribeLoad);
    }


    private void unsubscribe() {
        // Cancels every request added so far, including the group search and the mobile save.
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
    }


    @Override
    public void onDestroyPresenter() {
        // After this the presenter must not be used again: view and model are null, and any new
        // subscription added to the cancelled container is cancelled at once.
        this.unsubscribe();
        view = null;
        model = null;

    }


}
