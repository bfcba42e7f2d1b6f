/*
 * Runs a keyword search through GreatSearchModel as the user types and lists the answer in one
 * RecyclerView. Each text change searches the trimmed text as TYPE_INTIME, and the keyboard's
 * search action searches it as TYPE_NET. search cancels any pending request. It then either clears
 * the list for an empty key, or runs the query on an io thread and takes the answer on the main
 * thread. There showResults updates mInputBean, mResultType and mResults, in that order, and only
 * then notifies the adapter. onDestroy cancels a request still pending.
 */
package com.syvero.search.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syvero.network.utils.errorcode.ErrorCodeUtil;
import com.syvero.search.R;
import com.syvero.search.bean.GreatSearchKeyWordResult;
import com.syvero.search.bean.GsCommonAdapterInputBean;
import com.syvero.search.bean.GsResultCommonBeanImpl;
import com.syvero.search.holder.GsBaseRvViewHolder;
import com.syvero.search.holder.GsBbsIntimeSearchHolder;
import com.syvero.search.holder.GsNetBbsHolder;
import com.syvero.search.model.GreatSearchModel;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Global search of groups: while the key is typed the found groups show as short rows, and the
 * keyboard's search action shows them as full rows.
 */
public class GreatSearchActivity extends Activity {

    /**
     * Row view types. The whole list uses one of them at a time, because getItemViewType returns
     * mResultType for every position.
     */
    private static final int TYPE_INTIME = 0;
    private static final int TYPE_NET = 1;

    /**
     * Shared with every holder the adapter creates, so a key set here also reaches holders that
     * were built earlier.
     */
    private final GsCommonAdapterInputBean mInputBean = new GsCommonAdapterInputBean();
    private final List<GsResultCommonBeanImpl> mResults = new ArrayList<>();
    private final GreatSearchModel mModel = new GreatSearchModel();
    private int mResultType;
    /**
     * The request for the latest search, kept so that the next search or onDestroy can cancel it.
     */
    private Subscription mSubscription;
    private RecyclerView.Adapter<GsBaseRvViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_great_search);
        EditText searchInput = findViewById(R.id.searchInput);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so typing "ab" starts a search for "a" and cancels it when
                // "b" arrives.
                search(s.toString().trim(), TYPE_INTIME);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false, so the default handling of that key still
                // happens.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Searches the same text again, but the rows then use the full TYPE_NET layout.
                search(v.getText().toString().trim(), TYPE_NET);
                return true;
            }
        });
        mAdapter = new RecyclerView.Adapter<GsBaseRvViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return mResultType;
            }

            @Override
            public GsBaseRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Changing mResultType and then calling notifyDataSetChanged makes the
                // RecyclerView build holders of the new type.
                if (viewType == TYPE_NET) {
                    return new GsNetBbsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gs_net_bbs, parent, false), mInputBean);
                }
                return new GsBbsIntimeSearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gs_bbs_intime, parent, false), mInputBean);
            }

            @Override
            public void onBindViewHolder(GsBaseRvViewHolder holder, int position) {
                holder.bindViewHolder(mResults.get(position), position, mResults);
            }

            @Override
            public int getItemCount() {
                return mResults.size();
            }
        };
        RecyclerView resultList = findViewById(R.id.resultList);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(mAdapter);
    }

    private void search(final String key, final int type) {
        // Cancelling first keeps an answer for an older key from overwriting the rows of a newer
        // one, and this includes the empty key.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // An empty key, such as text of only spaces after trim, clears the list without making a
        // request.
        if (key.isEmpty()) {
            showResults(key, type, null);
            return;
        }
        mSubscription = mModel.searchBbs(key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GreatSearchKeyWordResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showTextViewPrompt(GreatSearchActivity.this, ErrorCodeUtil.getMessage(((RxError) e).errorCode).userMessage);
                    }

                    @Override
                    public void onNext(GreatSearchKeyWordResult result) {
                        // type and key are the values captured when this search started, so the
                        // rows match the request that produced them. A null answer clears the
                        // list.
                        showResults(key, type, result == null ? null : result.getBbsList());
                    }
                });
    }

    private void showResults(String key, int type, List<? extends GsResultCommonBeanImpl> rows) {
        // Set before the rows change, so the holders bound by notifyDataSetChanged read the new
        // key.
        mInputBean.setSearchKey(key);
        mResultType = type;
        mResults.clear();
        if (rows != null) {
            mResults.addAll(rows);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
