/*
 * Base RecyclerView holder for search result rows. It keeps the item view as a ViewGroup and, on
 * each bind, copies the adapter's current search key into searchKey for subclasses to read.
 */
package com.syvero.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syvero.search.bean.GsCommonAdapterInputBean;
import com.syvero.search.bean.GsResultCommonBeanImpl;

import java.util.List;

/**
 * A row of the global search. The adapter's input bean carries the key being searched.
 */
public class GsBaseRvViewHolder extends RecyclerView.ViewHolder {

    protected ViewGroup convertView;
    protected GsCommonAdapterInputBean inputBean;
    protected String searchKey;

    public GsBaseRvViewHolder(View itemView, GsCommonAdapterInputBean inputBean) {
        super(itemView);
        // This cast requires the row's root view to be a ViewGroup.
        this.convertView = (ViewGroup) itemView;
        this.inputBean = inputBean;
    }

    public void bindViewHolder(GsResultCommonBeanImpl obj, int position, List<GsResultCommonBeanImpl> originList) {
        searchKey = inputBean.getSearchKey();
    }
}
