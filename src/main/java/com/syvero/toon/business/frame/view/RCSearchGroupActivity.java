/*
 * Shows a searchable, paged list of groups and sends each request through RCGroupMoresPresenter,
 * which reports back through the RCMoreGroupsContract.View methods here. A typed search, a pull
 * down and a pull up each set startPos and then ask the presenter for num items from that offset,
 * filtered by the type list taken from the launching intent. When a result arrives,
 * getMoreGroupsSuccess reads startPos to decide whether to replace or extend the adapter's list.
 * onRefreshComplete ends the pull and progress states. A pull disables the list view, and it is
 * re-enabled only when a completed request leaves the adapter with items.
 */
package com.syvero.toon.business.frame.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.syvero.round.view.DiscoverySearchEditText;
import com.syvero.toon.R;
import com.syvero.toon.bean.DiscoveryListBean;
import com.syvero.toon.business.frame.adapter.RCNMoreGroupsAdapter;
import com.syvero.toon.business.frame.contract.RCMoreGroupsContract;
import com.syvero.toon.business.frame.presenter.RCGroupMoresPresenter;
import com.syvero.toon.common.base.BaseTitleActivity;
import com.syvero.toon.common.ui.view.Header;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshBase;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshListView;
import com.syvero.toon.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RCSearchGroupActivity extends BaseTitleActivity implements RCMoreGroupsContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private DiscoverySearchEditText mSearchNode;
    private RCMoreGroupsContract.Presenter mPresenter;
    private RCNMoreGroupsAdapter adapter;
    private ListView listView;
    private PullToRefreshListView pullToRefreshListView;
    private int position = 0;
    /**
     * Offset of the first item requested; 0 marks a fresh list, so the next result replaces rather
     * than appends.
     */
    private int startPos = 0;
    /**
     * Page size sent with every request.
     */
    private int num = 10;
	/**
	 * Last trimmed keyword from the search box; a pull down reuses it, sending null when it is
	 * empty.
	 */
	private String searchKey = "";
    /**
     * Type filter passed with every request; it starts empty and is replaced by the intent's
     * "typelist" extra when extras exist, and getStringArrayList gives null if that key is absent.
     */
    private List<String> typeList;

    @Override
    public Header onCreateHeader(RelativeLayout container) {
        // Hides the standard title bar; the inflated layout brings its own search box and cancel
        // button.
        container.setVisibility(View.GONE);
        return null;
    }

    @Override
    public View onCreateContentView() {
        // Presenter and adapter are created first because the listeners and list set up below use
        // both.
        mPresenter = new RCGroupMoresPresenter(this);
        adapter = new RCNMoreGroupsAdapter(this);
        typeList = new ArrayList<>();
        if(getIntent() != null && getIntent().getExtras() != null) {
            typeList = getIntent().getExtras().getStringArrayList("typelist");
        }
        View view = View.inflate(this, R.layout.activity_jy_search_group, null);
        mSearchNode = view.findViewById(R.id.searchNode);
        mSearchNode.setOnSearchListener(onSearchListener);
        view.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchNode.hideSoftInput();
                finish();
            }
        });
        view.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the click to the search box, then empties the list so results from the
                // old query do not remain.
                mSearchNode.onClick(v);
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
            }
        });

        initPullToRefreshListView(view);
        return view;
    }

    private void initPullToRefreshListView(View view) {
        pullToRefreshListView = view.findViewById(R.id.pullToRefreshListView);
        pullToRefreshListView.setPullLoadEnabled(true);
        pullToRefreshListView.setPullRefreshEnabled(true);
        pullToRefreshListView.setScrollLoadEnabled(false);
        pullToRefreshListView.setOnRefreshListener(this);

        listView = pullToRefreshListView.getRefreshableView();
        listView.setDividerHeight(0);
        listView.setBackgroundColor(getResources().getColor(R.color.c20));
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Stays disabled until onRefreshComplete finds the adapter holding items, so an empty or
        // loading list takes no taps.
        listView.setEnabled(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private DiscoverySearchEditText.OnSearchListener onSearchListener = new DiscoverySearchEditText.OnSearchListener() {

        @Override
        public void onSearch(String keyword) {
            // Resetting the offset makes getMoreGroupsSuccess replace the list with the new search
            // results instead of appending them.
            startPos = 0;
            enterSearchState();
            searchKey = keyword.trim();
            mPresenter.getMoreGroupsData(typeList,searchKey, startPos, num);
        }
    };

    private void enterSearchState() {
        mSearchNode.showProgressBar();
    }

    private void resetSearchState() {
        mSearchNode.hideProgressBar();
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(mPresenter != null) {
            listView.setEnabled(false);
            startPos = 0;
            // Reloads from offset 0 with the current keyword, or with null when no keyword was
            // searched.
            mPresenter.getMoreGroupsData(typeList,!TextUtils.isEmpty(searchKey)? searchKey : null, startPos, num);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(mPresenter != null && adapter != null) {
            listView.setEnabled(false);
            // The next page starts after the items already shown: with 10 loaded, startPos becomes
            // 10 and the request asks for 10 items (num) starting at offset 10.
            startPos = adapter.getCount();
            mPresenter.getMoreGroupsData(typeList,null, startPos, num);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Whichever request finished, both pull indicators and the search progress bar are
        // cleared; the list is re-enabled only when it has items to tap.
        if (adapter != null && adapter.getCount() > 0) {
            listView.setEnabled(true);
        }
        pullToRefreshListView.onPullUpRefreshComplete();
        pullToRefreshListView.onPullDownRefreshComplete();
        resetSearchState();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        if(adapter != null){
            // The adapter item is cast to DiscoveryListBean; a null entry is ignored.
            DiscoveryListBean bean = (DiscoveryListBean) adapter.getItem(index);
            if(bean != null && mPresenter != null){
                mPresenter.skipToGroupFrame(bean);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showTextViewPrompt(this, message);
    }

    @Override
    public void getMoreGroupsSuccess(List<DiscoveryListBean> data) {
        // A null or empty result leaves the current list unchanged. startPos is read now, at
        // response time, so it reflects the latest request: 0 replaces via setList, and any other
        // offset appends via setLists. The cast expects the presenter to deliver an ArrayList.
        if(data != null && data.size() > 0){
            if (startPos == 0) {
                adapter.setList((ArrayList<DiscoveryListBean>) data);
            } else {
                adapter.setLists((ArrayList<DiscoveryListBean>) data);
            }
        }
    }

    @Override
    public void setPresenter(RCMoreGroupsContract.Presenter presenter) {

    }

}
