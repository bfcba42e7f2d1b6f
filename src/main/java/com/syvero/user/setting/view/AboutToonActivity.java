/*
 * Shows the about list: the same settings page, with its rows built by an RCAboutToonPresenter.
 */
package com.syvero.user.setting.view;

import com.syvero.user.setting.presenter.RCAboutToonPresenter;
import com.syvero.user.setting.presenter.SettingPresenter;

public class AboutToonActivity extends SettingActivity {

    @Override
    protected SettingPresenter createPresenter() {
        return new RCAboutToonPresenter(this);
    }
}
