/*
 * Shows the set-up list: the same settings page, with its rows built by an RCSetUpPresenter.
 */
package com.syvero.user.setting.view;

import com.syvero.user.setting.presenter.RCSetUpPresenter;
import com.syvero.user.setting.presenter.SettingPresenter;

public class SetUpActivity extends SettingActivity {

    @Override
    protected SettingPresenter createPresenter() {
        return new RCSetUpPresenter(this);
    }
}
