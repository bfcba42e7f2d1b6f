/*
 * Checks the rows of the settings, set-up and about screens by reading each row's name, mark and
 * arrow into one string. It opens further screens by clicking a row and following the started
 * Intent. One test sets ToonMetaData.TOON_DOMAIN and the @After method clears it, so the t100. row
 * never leaks into other tests.
 */
package com.syvero.user.setting.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.common.utils.ToonMetaData;
import com.syvero.user.setting.presenter.RCAboutToonPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Assumes the content view's first child holds the rows as its own first child; a layout
     * change there breaks every check.
     */
    private static ViewGroup rows(Activity activity) {
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) page.getChildAt(0);
    }

    /**
     * Each row becomes its name, then * if showMark is visible and > if rightIcon is visible,
     * ended by |. For example, a row named 通用 with only the arrow gives 通用>|.
     */
    private static String names(Activity activity) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows(activity).getChildCount(); i++) {
            View row = rows(activity).getChildAt(i);
            names.append(((TextView) row.findViewById(R.id.name)).getText())
                    .append(row.findViewById(R.id.showMark).getVisibility() == View.VISIBLE ? "*" : "")
                    .append(row.findViewById(R.id.rightIcon).getVisibility() == View.VISIBLE ? ">" : "").append('|');
        }
        return names.toString();
    }

    /**
     * Builds the target screen with the very Intent that was started, so any extras it carries
     * reach that screen.
     */
    private static Activity open(Activity from, int row, Class<? extends Activity> screen) {
        rows(from).getChildAt(row).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @After
    public void resetDomain() {
        ToonMetaData.TOON_DOMAIN = "";
    }

    @Test
    public void settingsListTheRcRowsAndOpenSetUpAndAbout() {
        Activity settings = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("账号设置*>|新消息通知*>|通用>|帮助与反馈*>|联系客服>|关于示例学堂*>|", names(settings));
        float density = settings.getResources().getDisplayMetrics().density;
        // Rows are 54 dp high; with density 1.5 that is Math.round(81.0) = 81 pixels.
        assertEquals(Math.round(54 * density), rows(settings).getChildAt(0).getLayoutParams().height);

        Activity setUp = open(settings, 2, SetUpActivity.class);
        assertEquals("通用信息管理>|通用位置管理>|清除缓存|", names(setUp));

        Activity about = open(settings, 5, AboutToonActivity.class);
        assertEquals("用户协议*>|示例学堂服务协议>|", names(about));
    }

    @Test
    public void theResourceTestRowShowsOnlyForT100AndRowsDoNotGrow() {
        ToonMetaData.TOON_DOMAIN = "t100.";
        Activity about = Robolectric.setupActivity(AboutToonActivity.class);
        assertEquals("用户协议*>|示例学堂服务协议>|资源测试*>|", names(about));
        RCAboutToonPresenter presenter = new RCAboutToonPresenter((SettingActivity) about);
        // Called twice and must still give three rows, so a repeat call does not add the t100 row
        // again.
        presenter.getListData();
        assertEquals(3, presenter.getListData().size());
    }
}
