/*
 * Feeds a ListView with found groups, one DiscoveryListBean per row. Each row inflates
 * adapter_more_group and fills its title, subtitle and avatar views.
 */
package com.syvero.toon.business.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.feed.utils.AvatarUtils;
import com.syvero.toon.R;
import com.syvero.toon.adapter.ArrayListAdapter;
import com.syvero.toon.bean.DiscoveryListBean;
import com.syvero.toon.common.ui.view.ShapeImageView;
import com.syvero.toon.common.utils.ViewHolder;

import java.util.ArrayList;

/**
 * Rows of found groups: avatar, title and subtitle. setList replaces the rows, setLists appends.
 */
public class RCNMoreGroupsAdapter extends ArrayListAdapter<DiscoveryListBean> {

    public RCNMoreGroupsAdapter(Context context) {
        super(context);
    }

    /**
     * Adds a further page after the rows already shown, so a page loaded from offset 20 lands
     * after rows 0 to 19.
     */
    public void setLists(ArrayList<DiscoveryListBean> list) {
        getList().addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place and keeps the same list object.
     */
    public void clear() {
        getList().clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has its layout, so only fresh rows are inflated.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_more_group, null);
        }
        // The cast is needed because getItem returns Object.
        DiscoveryListBean bean = (DiscoveryListBean) getItem(position);
        ViewHolder.<TextView>get(convertView, R.id.titleText).setText(bean.getTitle());
        ViewHolder.<TextView>get(convertView, R.id.subTitle).setText(bean.getSubtitle());
        AvatarUtils.showAvatar(mContext, "5", bean.getAvatarId(), ViewHolder.<ShapeImageView>get(convertView, R.id.typeicon));
        return convertView;
    }
}
