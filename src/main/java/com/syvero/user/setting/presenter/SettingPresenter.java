package com.syvero.user.setting.presenter;

import com.syvero.toon.common.base.IBaseView;
import com.syvero.user.common.tnp.TNPUserCommonSettingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of a settings list.
 */
public abstract class SettingPresenter {

    protected IBaseView mView;
    protected List<TNPUserCommonSettingItem> items = new ArrayList<>();

    public SettingPresenter(IBaseView mView) {
        this.mView = mView;
    }

    public abstract List<TNPUserCommonSettingItem> getListData();

    /**
     * Adds or removes the rows that depend on the build; this build has none, so the list stays as
     * it is.
     */
    protected void addOrDeleteData(List<TNPUserCommonSettingItem> items) {
    }
}
