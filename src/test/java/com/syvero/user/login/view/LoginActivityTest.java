/*
 * Drives LoginActivity under Robolectric in four steps: it checks the launcher form, then a failed
 * password sign-in, then a switch to code sign-in that succeeds, then a second launch that skips
 * the form. The steps share state through SharedPreferencesUtil and BasicProvider. The second
 * launch therefore depends on the user stored by the successful sign-in.
 */
package com.syvero.user.login.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.business.basicmodule.card.presenter.BasicProvider;
import com.syvero.toon.business.homepageround.view.RCNewHomePageActivity;
import com.syvero.toon.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.syvero.toon.TestToonApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Compared with getCurrentTextColor, so it is a full ARGB int with its alpha byte set. The
     * forgot-password, message-login and login-way texts must all use it.
     */
    private static final int C12 = 0xFF333333;

    @Test
    public void launcherShowsTheSignInForm() {
        Activity activity = Robolectric.setupActivity(LoginActivity.class);
        assertNotNull(activity.findViewById(R.id.phone));
        assertNotNull(activity.findViewById(R.id.password));
        assertNotNull(activity.findViewById(R.id.loginBtn));
    }

    @Test
    public void signsInByPasswordOrCodeOnTheRcColouredScreens() throws Exception {
        final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(C12, ((TextView) activity.findViewById(R.id.tvForgetPassword)).getCurrentTextColor());
        assertEquals(C12, ((TextView) activity.findViewById(R.id.tvMessageLogin)).getCurrentTextColor());

        ((EditText) activity.findViewById(R.id.phone)).setText("13800000001");
        // Only the phone is filled, so the password is empty. The expected toast is the same text
        // StubServer.signIn sends with SIGN_IN_FAILED, and no user id may be stored and no
        // activity started.
        activity.findViewById(R.id.loginBtn).performClick();
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPreferencesUtil.getInstance().getUserId());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.tvMessageLogin).performClick();
        // Idling the main looper runs any work the click posted before tvLoginWay and the code
        // field are read.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(C12, ((TextView) activity.findViewById(R.id.tvLoginWay)).getCurrentTextColor());
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.code)).setText("123456");
        activity.findViewById(R.id.loginBtn).performClick();
        // Waits until the activity is finishing, which here marks a completed sign-in. After that,
        // the stored user id, mobile and card list must already be set.
        await(activity::isFinishing);
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        assertEquals("u1001", preferences.getUserId());
        assertEquals("13800000001", preferences.getMobile());
        // get(1) reads the second card, so the list must hold at least two cards.
        assertEquals("c_1002", BasicProvider.getInstance().getAllMyCards(true).get(1).getFeedId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RCNewHomePageActivity.class.getName(), next.getComponent().getClassName());

        // With a user already stored, a fresh launch must finish at once and start
        // RCNewHomePageActivity.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(RCNewHomePageActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
