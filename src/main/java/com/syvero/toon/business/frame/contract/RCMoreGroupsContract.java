/*
 * Pairs the group search presenter with its view. The presenter loads a page of groups or opens
 * one group; the view shows the pages, toasts, and the end of a refresh.
 */
package com.syvero.toon.business.frame.contract;

import com.syvero.toon.bean.DiscoveryListBean;
import com.syvero.toon.common.base.IBaseView;

import java.util.List;

/**
 * Group search: pages of groups for a keyword.
 */
public interface RCMoreGroupsContract {

    interface Presenter {

        void getMoreGroupsData(List<String> typeList, String keyword, int start, int num);

        void skipToGroupFrame(DiscoveryListBean bean);
    }

    interface View extends IBaseView {

        void setPresenter(Presenter presenter);

        void showToast(String message);

        void onRefreshComplete();

        void getMoreGroupsSuccess(List<DiscoveryListBean> data);
    }
}
