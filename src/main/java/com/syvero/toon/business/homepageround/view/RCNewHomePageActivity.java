/*
 * Builds the home page screen and acts as the View of RCHomePagePresenter, which it creates with
 * itself. onCreate finds the views and attaches one adapter per section, most of them handed the
 * presenter. It then calls loadIdentities, which reads the stored cards and asks the presenter for
 * their identities. The show and set methods each fill one section when called, and most sections
 * given null are hidden. The refresh button repeats loadIdentities, and the first
 * completeRefreshing passes the stored mobile and user id to loginSaveMobile.
 */
package com.syvero.toon.business.homepageround.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.business.basicmodule.card.presenter.BasicProvider;
import com.syvero.toon.business.homepageround.adapter.RCAppAdapter;
import com.syvero.toon.business.homepageround.adapter.RCHomepageNoticeAdapter;
import com.syvero.toon.business.homepageround.adapter.RCHotActivityAdapter;
import com.syvero.toon.business.homepageround.adapter.RCHotGroupAdapter;
import com.syvero.toon.business.homepageround.adapter.RCIdentityAdapter;
import com.syvero.toon.business.homepageround.adapter.ViewFlowAdapter;
import com.syvero.toon.business.homepageround.bean.RCHomePageActivityListBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageGroupListBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageIdentityBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageTopicListBean;
import com.syvero.toon.business.homepageround.contract.RCNewHomePageContract;
import com.syvero.toon.business.homepageround.presenter.RCHomePagePresenter;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.ToastUtil;
import com.syvero.toon.core.utils.toonimageloader.ToonImageLoader;
import com.syvero.toon.router.provider.feed.TNPFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page of the signed-in user: the identities of the user's cards, and for the chosen
 * identity its banners, notices and apps (and hot groups and activities when given).
 */
public class RCNewHomePageActivity extends Activity implements RCNewHomePageContract.View {

    /**
     * Created in onCreate with this activity as its view, and told about the end in onDestroy.
     */
    private RCHomePagePresenter mPresenter;
    private RCIdentityAdapter mIdentityAdapter;
    private ViewFlowAdapter mBannerAdapter;
    private RCHomepageNoticeAdapter mNoticeAdapter;
    private RCAppAdapter mAppAdapter;
    private RCHotGroupAdapter mGroupAdapter;
    private RCHotActivityAdapter mActivityAdapter;
    /**
     * Tapping it shows or hides mIdentityList.
     */
    private TextView mIdentityName;
    private ImageView mTitleImg;
    private ListView mIdentityList;
    private Gallery mBannerFlow;
    /**
     * Wraps the notice list, so showAnnouncement can hide the whole section.
     */
    private View mNoticeLayout;
    private GridView mAppGrid;
    private RecyclerView mGroupList;
    private RecyclerView mActivityList;
    /**
     * Shown and hidden by the loading and no-data methods of the View contract.
     */
    private View mLoading;
    private View mNoDataView;
    /**
     * False for each new activity. The first completeRefreshing sets it, so the save runs once per
     * screen.
     */
    private boolean mMobileSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_homepage);
        mPresenter = new RCHomePagePresenter(this);
        mIdentityName = findViewById(R.id.identityName);
        mTitleImg = findViewById(R.id.titleImg);
        mIdentityList = findViewById(R.id.identityList);
        mBannerFlow = findViewById(R.id.bannerFlow);
        mNoticeLayout = findViewById(R.id.noticeLayout);
        mAppGrid = findViewById(R.id.appGrid);
        mGroupList = findViewById(R.id.groupList);
        mActivityList = findViewById(R.id.activityList);
        mLoading = findViewById(R.id.loading);
        mNoDataView = findViewById(R.id.noDataView);

        // These adapters are given the presenter. The notice adapter gets null instead, plus a
        // listener below that forwards a tapped row to the presenter.
        mIdentityAdapter = new RCIdentityAdapter(this, mPresenter);
        mIdentityList.setAdapter(mIdentityAdapter);
        // The banner adapter is attached to the Gallery only in showBanner, once there are
        // banners.
        mBannerAdapter = new ViewFlowAdapter(this, mPresenter);
        mNoticeAdapter = new RCHomepageNoticeAdapter(this, null);
        mNoticeAdapter.setOnNoticeItemClickListener(new RCHomepageNoticeAdapter.OnNoticeItemClickListener() {
            @Override
            public void onNoticeItemClick(int position, RCHomePageBean.BulletinBean.ListBean rowBean) {
                mPresenter.noticeItemClick(rowBean);
            }
        });
        setUpList(findViewById(R.id.noticeList), mNoticeAdapter);
        mAppAdapter = new RCAppAdapter(this, mPresenter);
        mAppGrid.setAdapter(mAppAdapter);
        mGroupAdapter = new RCHotGroupAdapter(this, mPresenter);
        setUpList(mGroupList, mGroupAdapter);
        mActivityAdapter = new RCHotActivityAdapter(this, mPresenter);
        setUpList(mActivityList, mActivityAdapter);

        // The identity name doubles as the toggle for the identity list.
        mIdentityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealIdentityLayoutShowState();
            }
        });
        findViewById(R.id.moreNotice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.moreNotice();
            }
        });
        findViewById(R.id.moreGroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.jumpMoreGroup();
            }
        });
        // Refresh repeats the whole load from the stored cards.
        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIdentities();
            }
        });
        // Runs last, after every adapter is set, because the show methods that the load drives
        // write into those adapters.
        loadIdentities();
    }

    /**
     * Every RecyclerView section here gets a vertical LinearLayoutManager.
     */
    private void setUpList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Loads the identities of the user's cards, which then load the page.
     */
    private void loadIdentities() {
        // getAllMyCards returns an empty list when no cards are stored, so the presenter then gets
        // no ids. Two stored cards give two ids, in stored order.
        List<String> feedIds = new ArrayList<>();
        for (TNPFeed feed : BasicProvider.getInstance().getAllMyCards(true)) {
            feedIds.add(feed.getFeedId());
        }
        mPresenter.getJYIdentityData(feedIds);
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter first, while the views still exist.
        mPresenter.onDestroyPresenter();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // The loading view is part of this layout rather than a dialog.
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoadingDialog() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void dismissNoDataView() {
        mNoDataView.setVisibility(View.GONE);
    }

    /**
     * Shows the image and the button text given; the other values name no resource of this app.
     */
    @Override
    public void showNoDataView(int layoutResourceId, String string, int buttonLayoutRes, int buttonTextColorRes, int buttonDrawableRes) {
        ((ImageView) findViewById(R.id.noDataImg)).setImageResource(layoutResourceId);
        ((Button) findViewById(R.id.refreshBtn)).setText(buttonDrawableRes);
        // Stays visible until dismissNoDataView hides it.
        mNoDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String str) {
        ToastUtil.showTextViewPrompt(this, str);
    }

    /**
     * Web pages open through the presenter (jumpHtml); nothing on this page asks for one by feed.
     */
    @Override
    public void goToH5(String feedId) {
    }

    /**
     * After the first load the signed-in mobile is saved on the server.
     */
    @Override
    public void completeRefreshing() {
        // Later refreshes, such as a tap on the refresh button, return here.
        if (mMobileSaved) {
            return;
        }
        // Set before the call, so a second completeRefreshing during the save does not call again.
        mMobileSaved = true;
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        // The mobile and user id come from the values stored in shared preferences.
        mPresenter.loginSaveMobile(preferences.getMobile(), preferences.getUserId());
    }

    @Override
    public void showIdentity(List<RCHomePageIdentityBean> roleModels) {
        mIdentityAdapter.setList(roleModels);
    }

    @Override
    public void showGroup(RCHomePageGroupListBean groupListBean, boolean isRefresh) {
        // Visibility depends only on null, so an empty group list still shows the list.
        mGroupList.setVisibility(groupListBean == null ? View.GONE : View.VISIBLE);
        if (groupListBean != null) {
            // isRefresh goes through to the adapter unchanged.
            mGroupAdapter.setList(groupListBean.getList(), isRefresh);
        }
    }

    @Override
    public void showBanner(List<RCHomePageBean.BannerBean> bannerList) {
        // A null or empty list hides the Gallery; for example, two banners show it and put both in
        // the adapter.
        boolean show = bannerList != null && !bannerList.isEmpty();
        mBannerFlow.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mBannerAdapter.setList(bannerList);
            // Attaching the adapter again after setList makes the Gallery read the new banners.
            mBannerFlow.setAdapter(mBannerAdapter);
        }
    }

    @Override
    public void showActivity(RCHomePageActivityListBean activityListBean) {
        mActivityList.setVisibility(activityListBean == null ? View.GONE : View.VISIBLE);
        if (activityListBean != null) {
            mActivityAdapter.setList(activityListBean.getList());
        }
    }

    /**
     * This page has no topic section.
     */
    @Override
    public void showTopic(RCHomePageTopicListBean topicListBean) {
    }

    @Override
    public void showAnnouncement(RCHomePageBean.BulletinBean bulletinBean) {
        // Only the bulletin's rows go to the notice adapter.
        mNoticeLayout.setVisibility(bulletinBean == null ? View.GONE : View.VISIBLE);
        if (bulletinBean != null) {
            mNoticeAdapter.setData(bulletinBean.getList());
        }
    }

    @Override
    public void showApp(List<RCHomePageBean.AppBean> appList) {
        mAppGrid.setVisibility(appList == null ? View.GONE : View.VISIBLE);
        mAppAdapter.setList(appList);
    }

    @Override
    public void dealIdentityLayoutShowState() {
        // Flips between VISIBLE and GONE, starting from whatever state the layout gives the list.
        mIdentityList.setVisibility(mIdentityList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void controlTitleImg(String homeBg) {
        // homeBg is passed straight to the image loader as the image source.
        ToonImageLoader.getInstance().displayImage(homeBg, mTitleImg);
    }

    @Override
    public void setIdentityTextName(String name) {
        mIdentityName.setText(name);
    }

    @Override
    public void setTitleTextStyle() {
        mIdentityName.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
