/*
 * Exercises the home page against the test server. It covers loading the first or the stored
 * identity's page, switching identity from the identity list, error and empty states with a
 * refresh, and what banners, notices, app tiles, hot groups and activities open. App openings are
 * seen through Mirror_toon_appprovider.opened, other routes through AndroidRouter log lines, and
 * saved mobiles through the server's savedMobiles map. Each test signs a user in with a card list,
 * then open launches the page and waits for the banner or the no-data view. The last test calls
 * the model's private toObservable through reflection to check how it handles codes.
 */
package com.syvero.toon.business.homepageround.view;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvero.toon.R;
import com.syvero.toon.TestToonApplication;
import com.syvero.toon.business.homepageround.adapter.ViewFlowAdapter;
import com.syvero.toon.business.homepageround.bean.RCHomePageActivityListBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageGroupListBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageIdentityBean;
import com.syvero.toon.business.homepageround.models.RCNewHomePageModel;
import com.syvero.toon.business.homepageround.presenter.RCHomePagePresenter;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static com.solbeto.router.module.Mirror_toon_appprovider.opened;
import static com.syvero.toon.TestToonApplication.await;
import static com.syvero.toon.TestToonApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RCNewHomePageActivityTest {

    /**
     * Two cards give the identity list two entries, and their avatar addresses let a test check
     * which title image is loading.
     */
    private static final String TEACHER = "[{\"feedId\":\"c_1001\",\"avatarId\":\"http://img.example/c_1001.png\"},"
            + "{\"feedId\":\"c_1002\",\"avatarId\":\"http://img.example/c_1002.png\"}]";

    private RCNewHomePageActivity mActivity;

    @Before
    public void setUp() {
        // opened is static, and the log and the server map outlive a single test, so all three are
        // cleared before each test.
        opened.clear();
        ShadowLog.clear();
        TestToonApplication.server.savedMobiles.clear();
    }

    /**
     * Either view becoming visible marks the load as finished, whether it succeeded or not; the
     * extra idle runs work posted after that.
     */
    private void open() throws Exception {
        mActivity = Robolectric.setupActivity(RCNewHomePageActivity.class);
        await(() -> find(R.id.bannerFlow).getVisibility() == View.VISIBLE || find(R.id.noDataView).getVisibility() == View.VISIBLE);
        shadowOf(mActivity.getMainLooper()).idle();
    }

    private <T extends View> T find(int id) {
        return mActivity.findViewById(id);
    }

    private Adapter adapterOf(int id) {
        return ((AdapterView<?>) find(id)).getAdapter();
    }

    /**
     * The selected identity is stored under the mobile followed by selected_identity, so this
     * reads it only for the mobile that most of these tests sign in with.
     */
    private RCHomePageIdentityBean selected() {
        return SharedPreferencesUtil.getInstance().getObject("13800000001selected_identity", RCHomePageIdentityBean.class);
    }

    /**
     * Reads the title from a laid-out notice row, so that row must be on screen.
     */
    private String noticeTitle(int row) {
        return ((TextView) ((RecyclerView) find(R.id.noticeList)).getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    /**
     * Counts the decor view's pre-draw listeners by reading the observer's private field, and
     * returns 0 when none were ever added.
     */
    private int preDrawListeners() {
        Object listeners = ReflectionHelpers.getField(mActivity.getWindow().getDecorView().getViewTreeObserver(), "mOnPreDrawListeners");
        return listeners == null ? 0 : ReflectionHelpers.<Integer>callInstanceMethod(listeners, "size");
    }

    @Test
    public void loadsThePageOfTheFirstIdentityAndSavesTheMobile() throws Exception {
        signIn("13800000001", "u1001", TEACHER);
        open();
        assertEquals(2, adapterOf(R.id.identityList).getCount());
        assertEquals("teacher", selected().getUserType());
        assertEquals(2, ((ViewFlowAdapter) adapterOf(R.id.bannerFlow)).getList().size());
        assertEquals("教师：期末考试安排", noticeTitle(0));
        assertEquals(3, adapterOf(R.id.appGrid).getCount());
        assertEquals(View.GONE, find(R.id.groupList).getVisibility());
        assertEquals(View.GONE, find(R.id.loading).getVisibility());
        // Saving the mobile runs alongside the page load, so it is awaited: the server must map
        // the mobile to the user id, and a success line must be logged under zzz.
        await(() -> "u1001".equals(TestToonApplication.server.savedMobiles.get("13800000001"))
                && ShadowLog.getLogsForTag("zzz").stream().anyMatch(log -> log.msg.equals("success")));
    }

    @Test
    public void tappingAnIdentityReloadsItsPageAndStoresIt() throws Exception {
        signIn("13800000001", "u1001", TEACHER);
        open();
        // The count is taken before the switch, so it can be compared with the count after the
        // reload.
        int listeners = preDrawListeners();
        // Tapping the name opens the identity list, and idling lets it lay out before its second
        // entry is tapped.
        find(R.id.identityName).performClick();
        shadowOf(mActivity.getMainLooper()).idle();
        ((ViewGroup) find(R.id.identityList)).getChildAt(1).performClick();
        // Right after the tap, the title image is already loading the second card's avatar, before
        // the reload finishes.
        String loading = ImageLoader.getInstance().getLoadingUriForView((ImageView) find(R.id.titleImg));
        assertTrue(loading, loading.startsWith("http://img.example/c_1002.png"));
        assertEquals(View.GONE, find(R.id.identityList).getVisibility());
        // The switch stores the new identity; parent is the user type of the second card.
        await(() -> "parent".equals(selected().getUserType()));
        shadowOf(mActivity.getMainLooper()).idle();
        assertEquals("家长：期末考试安排", noticeTitle(0));
        // Equal counts mean the reload left no extra pre-draw listener behind.
        assertEquals(listeners, preDrawListeners());
    }

    @Test
    public void savingTheMobileDuringALoadLetsThePageLoad() throws Exception {
        signIn("13800000001", "u1001", TEACHER);
        open();
        // The second identity is stored as selected, then a new presenter is driven directly, so
        // the identity load and the mobile save overlap.
        SharedPreferencesUtil.getInstance().setObject("13800000001selected_identity",
                new Gson().fromJson("{\"feedId\":\"c_1002\",\"userType\":\"parent\"}", RCHomePageIdentityBean.class));
        RCHomePagePresenter presenter = new RCHomePagePresenter(mActivity);
        presenter.getJYIdentityData(Arrays.asList("c_1001", "c_1002"));
        presenter.loginSaveMobile("13800000001", "u1001");
        // The page must still end on the stored parent identity, with the loading view hidden.
        await(() -> "家长：期末考试安排".equals(noticeTitle(0)) && find(R.id.loading).getVisibility() == View.GONE);
    }

    @Test
    public void aStoredIdentityComesFirst() throws Exception {
        signIn("13800000001", "u1001", TEACHER);
        // A stored selection for the second card makes that card load first, even though the card
        // list starts with the first card.
        SharedPreferencesUtil.getInstance().setObject("13800000001selected_identity",
                new Gson().fromJson("{\"feedId\":\"c_1002\",\"userType\":\"parent\",\"param\":\"\"}", RCHomePageIdentityBean.class));
        open();
        assertEquals("家长：期末考试安排", noticeTitle(0));
        ((ViewGroup) find(R.id.appGrid)).getChildAt(1).performClick();
        // The second app tile opens its url through the app provider with a null entity.
        assertEquals("http://apps.example/homework", opened.get(0).url);
        assertNull(opened.get(0).entity);
    }

    @Test
    public void serverErrorShowsToastAndNoDataViewAndRefreshReloads() throws Exception {
        // This card makes the page fall back to the default title, show a toast and show the
        // no-data view with a refresh button.
        signIn("13800000002", "u1002", "[{\"feedId\":\"c_9999\"}]");
        open();
        assertEquals("主页", ((TextView) find(R.id.identityName)).getText().toString());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, find(R.id.noDataView).getVisibility());
        assertEquals("刷新", ((TextView) find(R.id.refreshBtn)).getText().toString());

        // An empty card list ends the same way, with the toast and the no-data view.
        signIn("13800000002", "u1002", "[]");
        open();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, find(R.id.noDataView).getVisibility());

        // This card also shows the no-data view and hides the loading view.
        signIn("13800000002", "u1002", "[{\"feedId\":\"c_2002\"}]");
        open();
        assertEquals(View.VISIBLE, find(R.id.noDataView).getVisibility());
        assertEquals(View.GONE, find(R.id.loading).getVisibility());

        // Signing in with a card that has a page before tapping refresh makes the reload succeed:
        // the no-data view hides and the banner shows.
        signIn("13800000002", "u1002", "[{\"feedId\":\"c_2001\"}]");
        find(R.id.refreshBtn).performClick();
        await(() -> find(R.id.noDataView).getVisibility() == View.GONE && find(R.id.bannerFlow).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tapsOpenTheLinkedAppsWithTheIdentityParam() throws Exception {
        signIn("13800000001", "u1001", TEACHER);
        open();
        ((Gallery) find(R.id.bannerFlow)).getSelectedView().performClick();
        ((RecyclerView) find(R.id.noticeList)).getChildAt(0).performClick();
        find(R.id.moreNotice).performClick();
        ViewGroup apps = find(R.id.appGrid);
        apps.getChildAt(1).performClick();
        // The banner, the notice, more-notices and the second app tile each add one entry, in tap
        // order.
        assertEquals(4, opened.size());
        assertEquals("http://apps.example/teacher/banner1", opened.get(0).url);
        assertEquals("c_1001", opened.get(0).feedId);
        // The banner carries the identity's param in its entity map, while more-notices carries no
        // entity.
        assertEquals("class=3", ((Map<?, ?>) opened.get(0).entity).get("param"));
        assertEquals("http://apps.example/notice/1", opened.get(1).url);
        assertEquals("http://apps.example/notice", opened.get(2).url);
        assertNull(opened.get(2).entity);
        assertEquals("a2", opened.get(3).appId);

        // The third tile routes nowhere, and the first routes to the forum provider through the
        // router, not the app provider, so opened stays at four.
        apps.getChildAt(2).performClick();
        assertTrue(ShadowLog.getLogsForTag("AndroidRouter").isEmpty());
        apps.getChildAt(0).performClick();
        assertTrue(ShadowLog.getLogsForTag("AndroidRouter").get(0).msg.startsWith("toon://forumProvider/openContactForumActivity"));
        assertEquals(4, opened.size());
    }

    @Test
    public void bannerPositionsFoldOntoTheBannersAndOnlyTheLastNoticeHidesItsLine() throws Exception {
        signIn("13800000001", "u1001", TEACHER);
        open();
        Gallery banners = find(R.id.bannerFlow);
        // The banner adapter answers positions beyond its two banners. Position 7 lands on the
        // second banner, which fits 7 mod 2 = 1.
        banners.getAdapter().getView(7, null, banners).performClick();
        assertEquals("http://apps.example/teacher/banner2", opened.get(0).url);

        RecyclerView notices = find(R.id.noticeList);
        // The first notice has no picture and shows its divider. The second and last notice has a
        // picture, and its divider is invisible rather than gone, so it keeps its space.
        assertNotNull(notices.getChildAt(0).findViewById(R.id.no_pic_layout));
        assertEquals(View.VISIBLE, notices.getChildAt(0).findViewById(R.id.line).getVisibility());
        assertNotNull(notices.getChildAt(1).findViewById(R.id.has_pic_layout));
        assertEquals(View.INVISIBLE, notices.getChildAt(1).findViewById(R.id.line).getVisibility());
    }

    @Test
    public void hotGroupAndActivityRowsOpenTheirPages() throws Exception {
        signIn("13800000001", "u1001", TEACHER);
        open();
        Gson gson = new Gson();
        // Both lists are fed beans directly, bypassing the server, and the idle lets them lay out
        // before the taps.
        mActivity.showGroup(gson.fromJson("{\"list\":[{\"title\":\"数学兴趣小组01\",\"groupno\":\"g01\",\"feedId\":\"g_01\"}]}", RCHomePageGroupListBean.class), true);
        mActivity.showActivity(gson.fromJson("{\"list\":[{\"title\":\"运动会\",\"url\":\"http://apps.example/sports\"}]}", RCHomePageActivityListBean.class));
        shadowOf(mActivity.getMainLooper()).idle();
        ((RecyclerView) find(R.id.groupList)).getChildAt(0).performClick();
        // A group row routes with its feed id as beVisitFeedId, and an activity row opens its url
        // through the app provider.
        assertTrue(ShadowLog.getLogsForTag("AndroidRouter").get(0).msg.contains("beVisitFeedId=g_01"));
        ((RecyclerView) find(R.id.activityList)).getChildAt(0).performClick();
        assertEquals("http://apps.example/sports", opened.get(0).url);

        ShadowLog.clear();
        mActivity.showGroup(gson.fromJson("{\"list\":[{\"title\":\"篮球社\",\"feedId\":\"g_14\"}]}", RCHomePageGroupListBean.class), true);
        shadowOf(mActivity.getMainLooper()).idle();
        ((RecyclerView) find(R.id.groupList)).getChildAt(0).findViewById(R.id.addGroupText).performClick();
        assertTrue(ShadowLog.getLogsForTag("AndroidRouter").isEmpty());
    }

    @Test
    public void toObservableEmitsThePayloadOnlyForCodeZero() throws Exception {
        // toObservable is private, so it is reached through reflection and takes a Pair of meta
        // and payload.
        Method toObservable = RCNewHomePageModel.class.getDeclaredMethod("toObservable", Pair.class);
        toObservable.setAccessible(true);
        RCNewHomePageModel model = new RCNewHomePageModel();
        MetaBean ok = new Gson().fromJson("{\"code\":0}", MetaBean.class);
        MetaBean failed = new Gson().fromJson("{\"code\":1003,\"message\":\"no page\"}", MetaBean.class);
        // Code 0 emits the payload. A null meta fails with code -1, and any other code fails with
        // that code and the meta's message.
        assertEquals("data", ((Observable<?>) toObservable.invoke(model, new Pair<>(ok, "data"))).toBlocking().single());
        assertEquals(-1, errorOf((Observable<?>) toObservable.invoke(model, new Pair<>(null, "data"))).errorCode);
        RxError error = errorOf((Observable<?>) toObservable.invoke(model, new Pair<>(failed, "data")));
        assertEquals(1003, error.errorCode);
        assertEquals("no page", error.getMessage());
    }

    /**
     * Collects errors from a subscription and casts the first one to RxError. Nothing waits, so
     * the observable must fail synchronously.
     */
    private static RxError errorOf(Observable<?> observable) {
        List<Throwable> errors = new ArrayList<>();
        observable.subscribe(value -> { }, errors::add);
        return (RxError) errors.get(0);
    }
}
