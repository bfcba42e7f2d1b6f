/*
 * Walks from the home page's more-groups entry into the group search screen and pages through
 * results from the test server. A key search fills the list with 10 rows, and a pull up at the
 * bottom appends the rest. A blank search followed by a pull down reloads 10 rows. A row tap
 * routes with the row's feed id, and the close button empties both the list and the field. Touches
 * go as raw motion events to the pull-to-refresh wrapper, and each step waits on await before it
 * checks anything.
 */
package com.syvero.toon.business.frame.view;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.syvero.toon.R;
import com.syvero.toon.bean.DiscoveryListBean;
import com.syvero.toon.business.homepageround.view.RCNewHomePageActivity;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.syvero.toon.TestToonApplication.await;
import static com.syvero.toon.TestToonApplication.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RCSearchGroupActivityTest {

    /**
     * Both fields are set only after the search screen is launched in the test, and the helpers
     * below rely on them.
     */
    private RCSearchGroupActivity mActivity;
    private ListView mList;

    /**
     * The field has no id of its own; it is the first child of the searchNode container, so this
     * lookup depends on that layout.
     */
    private EditText searchField() {
        return (EditText) ((ViewGroup) mActivity.findViewById(R.id.searchNode)).getChildAt(0);
    }

    /**
     * Reads the row's bean from the adapter, so it works even for rows not laid out on screen.
     */
    private String title(int row) {
        return ((DiscoveryListBean) mList.getAdapter().getItem(row)).getTitle();
    }

    /**
     * Sends a drag at x=100: down at fromY, a move to the midpoint, a move to toY, then up, 50 ms
     * apart. Going 400 to 100 pulls up at the end; going 100 to 400 pulls down at the top.
     */
    private void drag(int fromY, int toY) {
        View pull = mActivity.findViewById(R.id.pullToRefreshListView);
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void searchesPagesOfGroupsFromTheHomePagesMoreGroups() throws Exception {
        // One card is enough for the home page to show its banner, which the next await treats as
        // the sign that loading is done.
        signIn("13800000001", "u1001", "[{\"feedId\":\"c_1001\"}]");
        RCNewHomePageActivity home = Robolectric.setupActivity(RCNewHomePageActivity.class);
        await(() -> home.findViewById(R.id.bannerFlow).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.moreGroup).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RCSearchGroupActivity.class.getName(), intent.getComponent().getClassName());
        mActivity = Robolectric.buildActivity(RCSearchGroupActivity.class, intent).setup().get();
        mList = ((PullToRefreshListView) mActivity.findViewById(R.id.pullToRefreshListView)).getRefreshableView();

        searchField().setText("数学");
        searchField().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the list to be enabled as well as to hold 10 rows means the first page has
        // settled before any drag.
        await(() -> mList.getCount() == 10 && mList.isEnabled());
        assertEquals("数学兴趣小组01", title(0));

        // Selecting the last row and idling puts the list at its end, so the upward drag acts
        // there and not at the top.
        mList.setSelection(9);
        shadowOf(mActivity.getMainLooper()).idle();
        drag(400, 100);
        // The second page adds two rows, 12 in all; index 10 is the eleventh result.
        await(() -> mList.getCount() == 12);
        assertEquals("数学兴趣小组11", title(10));

        // A key of only spaces is searched, then a pull down from the top refreshes; the list
        // settles at 10 rows.
        searchField().setText("  ");
        searchField().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(mActivity.getMainLooper()).idle();
        mList.setSelection(0);
        shadowOf(mActivity.getMainLooper()).idle();
        drag(100, 400);
        await(() -> mList.getCount() == 10);

        ShadowLog.clear();
        shadowOf(mList).performItemClick(1);
        // performItemClick(1) taps the second row, and its route must carry g_02.
        assertTrue(ShadowLog.getLogsForTag("AndroidRouter").get(0).msg.contains("beVisitFeedId=g_02"));

        mActivity.findViewById(R.id.closeBtn).performClick();
        // Closing leaves the list with no rows and the field empty.
        assertEquals(0, mList.getCount());
        assertEquals("", searchField().getText().toString());
    }
}
