/*
 * Builds the about-page settings list. It refills the inherited items list with a user agreement
 * entry (id 2) and a service agreement entry (id 4) titled with the app name. A resource-test
 * entry (id 15) is added only when the domain is t100.
 */
package com.syvero.user.setting.presenter;

import android.text.TextUtils;

import com.syvero.toon.R;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.utils.ToonMetaData;
import com.syvero.toon.configs.CommonConfig;
import com.syvero.user.common.tnp.TNPUserCommonSettingItem;

import java.util.List;

public class RCAboutToonPresenter extends AboutToonPresenter{

    public RCAboutToonPresenter(IBaseView mView) {
        super(mView);
    }

    @Override
    public List<TNPUserCommonSettingItem> getListData() {
        // Clearing first stops repeated calls from appending duplicate entries to the shared list.
        items.clear();
        //User_agreement
        TNPUserCommonSettingItem userAgreement = new TNPUserCommonSettingItem();
        userAgreement.setId(2);
        userAgreement.setName(mView.getContext().getString(R.string.user_agreement));
        userAgreement.setShow(true);
        items.add(userAgreement);

        //Service_user_agreement
        TNPUserCommonSettingItem serviceUserAgreement = new TNPUserCommonSettingItem();
        serviceUserAgreement.setId(4);
        serviceUserAgreement.setName(String.format(mView.getContext().getResources().getString(R.string.user_title_1), CommonConfig.APP_NAME));
        items.add(serviceUserAgreement);

        //资源测试
        if(TextUtils.equals(ToonMetaData.TOON_DOMAIN, "t100.")){
            TNPUserCommonSettingItem sourceTest = new TNPUserCommonSettingItem();
            sourceTest.setId(15);
            sourceTest.setName("资源测试");
            sourceTest.setShow(true);
            items.add(sourceTest);
        }

        return items;
    }
}
