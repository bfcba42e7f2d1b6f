package com.syvero.user.setting.presenter;

import com.syvero.toon.common.base.IBaseView;

/**
 * Builds the rows of the set-up list.
 */
public abstract class SetUpPresenter extends SettingPresenter {

    public SetUpPresenter(IBaseView mView) {
        super(mView);
    }
}
