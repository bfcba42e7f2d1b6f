/*
 * Gives subclasses a list-backed count, item and id, and notifies the view whenever the list is
 * swapped.
 */
package com.syvero.toon.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter over a list; subclasses write getView.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> mList = new ArrayList<>();

    public ArrayListAdapter(Context context) {
        mContext = context;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show after the next
     * notify. Null is accepted and reads as an empty list.
     */
    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
