package com.syvero.user.setting.presenter;

import com.syvero.toon.common.base.IBaseView;

/**
 * Builds the rows of the about list.
 */
public abstract class AboutToonPresenter extends SettingPresenter {

    public AboutToonPresenter(IBaseView mView) {
        super(mView);
    }
}
