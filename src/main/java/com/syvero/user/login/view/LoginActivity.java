/*
 * Entry screen that swaps two sign-in fragments in R.id.loginContainer and sends their input
 * through one sign-in request. login posts to the user back end on an io thread and handles the
 * answer on the main thread. On success it stores the mobile, cards and user id in
 * SharedPreferencesUtil and replaces this screen with the home page. The stored user id is what
 * onCreate checks to skip sign-in on later launches.
 */
package com.syvero.user.login.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvero.network.common.ToonServiceRxWrapper;
import com.syvero.network.utils.errorcode.ErrorCodeUtil;
import com.syvero.toon.R;
import com.syvero.toon.business.basicmodule.card.presenter.BasicProvider;
import com.syvero.toon.business.homepageround.view.RCNewHomePageActivity;
import com.syvero.toon.common.configs.ToonIPConfig;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.ToastUtil;
import com.syvero.toon.router.provider.feed.TNPFeed;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The launcher: sign-in by password or by SMS code. A signed-in user goes straight to the home
 * page.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SharedPreferencesUtil must be initialised by now; a non-empty user id skips the layout
        // entirely.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserId())) {
            openHomePage();
            return;
        }
        setContentView(R.layout.activity_login);
        // Only on first creation: after a recreate, the FragmentManager restores the shown
        // fragment itself, and adding one here would swap it back to the password form.
        if (savedInstanceState == null) {
            showPasswordLogin();
        }
    }

    public void showPasswordLogin() {
        showLogin(new RCLoginByPasswordFragment());
    }

    public void showCodeLogin() {
        showLogin(new RCLoginByCodeFragment());
    }

    private void showLogin(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.loginContainer, fragment).commit();
    }

    /**
     * Signs in with a password or an SMS code; on success stores the user and the user's cards and
     * opens the home page, else shows the error.
     */
    public void login(final String mobile, String password, String code) {
        HashMap<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("password", password);
        // The shown fragments pass null for whichever of password and code they lack; both keys
        // are still put in the body.
        body.put("code", code);
        ToonServiceRxWrapper.getInstance().addPostStringRequest(ToonIPConfig.USER_BASE_URI, "/user/signIn", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<MetaBean, Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(((RxError) e).errorCode);
                    }

                    @Override
                    public void onNext(Pair<MetaBean, Object> answer) {
                        if (answer.first == null || answer.first.getCode() != 0) {
                            // A missing meta part is reported as code -1.
                            showError(answer.first == null ? -1 : answer.first.getCode());
                            return;
                        }
                        JsonObject user = (JsonObject) answer.second;
                        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
                        preferences.setMobile(mobile);
                        // If the answer has no "cards", Gson returns null and setObject removes
                        // the stored cards.
                        preferences.setObject(BasicProvider.MY_CARDS, new Gson().fromJson(user.get("cards"), TNPFeed[].class));
                        // Written after the mobile and cards; this id is the marker onCreate
                        // reads.
                        preferences.setUserId(user.get("userId").getAsString());
                        openHomePage();
                    }
                });
    }

    private void showError(int code) {
        ToastUtil.showTextViewPrompt(this, ErrorCodeUtil.getMessage(code).userMessage);
    }

    private void openHomePage() {
        startActivity(new Intent(this, RCNewHomePageActivity.class));
        // finish removes the sign-in screen, so going back from the home page does not return to
        // it.
        finish();
    }
}
