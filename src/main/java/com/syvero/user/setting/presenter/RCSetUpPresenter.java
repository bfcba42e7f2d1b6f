/*
 * Builds the setup-page settings list. It refills the inherited items list with common info
 * management (id 11), common position management (id 12) and clear cache (id 16), in that order,
 * each named from a string resource.
 */
package com.syvero.user.setting.presenter;

import com.syvero.toon.R;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.user.common.tnp.TNPUserCommonSettingItem;

import java.util.List;

public class RCSetUpPresenter extends SetUpPresenter{

    public RCSetUpPresenter(IBaseView mView) {
        super(mView);
    }

    @Override
    public List<TNPUserCommonSettingItem> getListData() {
        // Clearing first stops repeated calls from stacking duplicate entries.
        items.clear();
        //通用信息管理
        TNPUserCommonSettingItem commonInfo = new TNPUserCommonSettingItem();
        commonInfo.setId(11);
        commonInfo.setName(mView.getContext().getString(R.string.common_info_manager));
        items.add(commonInfo);

        //通用位置管理
        TNPUserCommonSettingItem commonPosition = new TNPUserCommonSettingItem();
        commonPosition.setId(12);
        commonPosition.setName(mView.getContext().getString(R.string.common_position_manager));
        items.add(commonPosition);

        //清除缓存
        TNPUserCommonSettingItem clearCache = new TNPUserCommonSettingItem();
        clearCache.setId(16);
        clearCache.setName(mView.getContext().getString(R.string.common_clear_cache));
        // Only the clear-cache entry turns off its right-hand icon; the other two keep the item
        // default.
        clearCache.setShowRightIcon(false);
        items.add(clearCache);

        return items;
    }
}
