/*
 * Turns a keyword and paging values into a group search request, maps each found group to a
 * DiscoveryListBean, and hands the page to the view. The keyword is kept in mKeyword across calls,
 * so later pages can pass null. Each call ends by telling the view that the refresh is over. With
 * no keyword this happens at once; otherwise it happens on completion or error of the request.
 */
package com.syvero.toon.business.frame.presenter;

import android.text.TextUtils;

import com.syvero.network.utils.errorcode.ErrorCodeUtil;
import com.syvero.toon.R;
import com.syvero.toon.bean.DiscoveryListBean;
import com.syvero.toon.business.frame.contract.RCMoreGroupsContract;
import com.syvero.toon.business.homepageround.models.RCNewHomePageModel;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.router.provider.group.TNPGetSearchGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupListOutput;
import com.solbeto.router.AndroidRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches groups page by page. A null keyword (a pull) searches the last keyword again; with no
 * keyword yet nothing is searched.
 */
public class RCGroupMoresPresenter implements RCMoreGroupsContract.Presenter {

    private RCMoreGroupsContract.View mView;
    private RCNewHomePageModel mModel = new RCNewHomePageModel();
    /**
     * The last non-null keyword given, or null before the first one.
     */
    private String mKeyword;

    public RCGroupMoresPresenter(RCMoreGroupsContract.View view) {
        mView = view;
    }

    @Override
    public void getMoreGroupsData(List<String> typeList, String keyword, int start, int num) {
        // For example, a first call with "park" stores it, and a later call with null and start 20
        // searches "park" again from offset 20.
        if (keyword != null) {
            mKeyword = keyword;
        }
        // This also holds when an empty keyword was passed. That keyword replaces the stored one,
        // so no request is made until a new keyword comes.
        if (TextUtils.isEmpty(mKeyword)) {
            mView.onRefreshComplete();
            return;
        }
        TNPGetSearchGroupInputForm form = new TNPGetSearchGroupInputForm();
        form.setKeyword(mKeyword);
        form.setTypeList(typeList);
        form.setOffset(start);
        form.setLimit(num);
        mModel.searchGroup(form).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TNPGroupListOutput>() {
                    @Override
                    public void onCompleted() {
                        mView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path must end the refresh itself, because onCompleted does not
                        // follow an error.
                        mView.showToast(ErrorCodeUtil.getMessage(((RxError) e).errorCode).userMessage);
                        mView.onRefreshComplete();
                    }

                    @Override
                    public void onNext(TNPGroupListOutput output) {
                        ArrayList<DiscoveryListBean> beans = new ArrayList<>();
                        if (output != null && output.getList() != null) {
                            // Read once per page rather than once per group.
                            String memberLabel = mView.getContext().getString(R.string.group_member_count);
                            for (TNPGroupListOutput.GroupBean group : output.getList()) {
                                DiscoveryListBean bean = new DiscoveryListBean();
                                bean.setFeedId(group.getFeedId());
                                bean.setTitle(group.getTitle());
                                bean.setSubtitle(memberLabel + " " + group.getGroupMemberCount());
                                bean.setAvatarId(group.getAvatarId());
                                beans.add(bean);
                            }
                        }
                        // Called even with an empty list, which happens when the answer or its
                        // list is null.
                        mView.getMoreGroupsSuccess(beans);
                    }
                });
    }

    @Override
    public void skipToGroupFrame(DiscoveryListBean bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity", mView.getContext());
        params.put("beVisitFeedId", bean.getFeedId());
        params.put("backTitle", "群组");
        // Opens the group's frame through the router with the view's context, the group's feed id,
        // and a fixed back title.
        AndroidRouter.open("toon", "frameProvider", "openFrame", params).call();
    }
}
