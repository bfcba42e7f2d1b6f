/*
 * Builds the main settings list. It refills the inherited items list with six entries, all 54
 * high: account (5), message notifications (6), common settings (7), help (8), customer service
 * call (14) and an entry titled with the app name (9). addOrDeleteData then gets the filled list
 * before it is returned.
 */
package com.syvero.user.setting.presenter;

import com.syvero.toon.R;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.configs.CommonConfig;
import com.syvero.user.common.tnp.TNPUserCommonSettingItem;

import java.util.List;

public class RCSettingPresenter extends SettingPresenter{
    public RCSettingPresenter(IBaseView mView) {
        super(mView);
    }

    @Override
    public List<TNPUserCommonSettingItem> getListData() {
        // Clearing first stops repeated calls from duplicating entries in the shared list.
        items.clear();

        TNPUserCommonSettingItem account = new TNPUserCommonSettingItem();
        account.setId(5);
        account.setName(mView.getContext().getString(R.string.account_setting));
        account.setShow(true);
        account.setItemHeight(54);
        items.add(account);

        TNPUserCommonSettingItem newMessage = new TNPUserCommonSettingItem();
        newMessage.setId(6);
        newMessage.setName(mView.getContext().getString(R.string.message_notify_setting));
        newMessage.setShow(true);
        newMessage.setItemHeight(54);
        items.add(newMessage);

        TNPUserCommonSettingItem commonSetting = new TNPUserCommonSettingItem();
        commonSetting.setId(7);
        commonSetting.setName(mView.getContext().getString(R.string.common_setting));
        commonSetting.setItemHeight(54);
        items.add(commonSetting);

        TNPUserCommonSettingItem helpItem = new TNPUserCommonSettingItem();
        helpItem.setId(8);
        helpItem.setName(mView.getContext().getString(R.string.help_feedback));
        helpItem.setShow(true);
        helpItem.setItemHeight(54);
        items.add(helpItem);

        TNPUserCommonSettingItem callService = new TNPUserCommonSettingItem();
        // Entries keep insertion order, so id 14 comes before id 9 in the returned list.
        callService.setId(14);
        callService.setName(mView.getContext().getString(R.string.user_call_customer_service));
        callService.setItemHeight(54);
        items.add(callService);

        TNPUserCommonSettingItem toon = new TNPUserCommonSettingItem();
        toon.setId(9);
        toon.setName(String.format(mView.getContext().getResources().getString(R.string.user_title_2), CommonConfig.APP_NAME));
        toon.setShow(true);
        toon.setItemHeight(54);
        items.add(toon);

        // Runs last, so any change it makes to items is applied on top of the six entries above
        // and is what the caller receives.
        addOrDeleteData(items);

        return items;
    }
}
