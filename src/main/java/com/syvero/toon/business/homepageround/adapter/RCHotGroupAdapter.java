/*
 * Adapter for the home page's hot-group rows, each showing an avatar, a title, an optional member
 * count and an add-group button. setList stores the caller's list and a fromMember flag.
 * onBindViewHolder combines that flag with the group number to decide whether the member count
 * appears. Row taps go to the presenter's groupViewItemClick. Taps on the add-group text go to
 * addGroupViewItemClick, and only for groups with a group number.
 */
package com.syvero.toon.business.homepageround.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.feed.utils.AvatarUtils;
import com.syvero.toon.R;
import com.syvero.toon.business.homepageround.bean.RCHomePageGroupBean;
import com.syvero.toon.business.homepageround.contract.RCNewHomePageContract;
import com.syvero.toon.common.ui.view.ShapeImageView;

import java.util.List;

public class RCHotGroupAdapter extends RecyclerView.Adapter<RCHotGroupAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    public RCNewHomePageContract.Presenter mPresenter;
    /**
     * Null until setList receives a non-empty list. It holds the caller's own list, not a copy, so
     * removeAllData clears that list too.
     */
    private List<RCHomePageGroupBean> mDatas;
    /**
     * Applies to every row bound after the last setList call.
     */
    private boolean mFromMember;

    public RCHotGroupAdapter(Context context, RCNewHomePageContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<RCHomePageGroupBean> data, boolean fromMember) {
        // The flag is stored even when data is null or empty; the old list then stays, but later
        // binds use the new flag.
        mFromMember = fromMember;
        if (data != null && data.size() > 0) {
            mDatas = data;
            notifyDataSetChanged();
        }
    }

    public void removeAllData() {
        if (mDatas != null && mDatas.size() > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    public List<RCHomePageGroupBean> getLists() {
        return mDatas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_jy_hotgroup, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.typeicon = view.findViewById(R.id.typeicon);
        viewHolder.titleText = view.findViewById(R.id.titleText);
        viewHolder.memberText = view.findViewById(R.id.memberText);
        viewHolder.addGroupText = view.findViewById(R.id.addGroupText);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (viewHolder != null && mDatas != null && mDatas.size() > 0) {
            final RCHomePageGroupBean groupBean = mDatas.get(position);
            if (groupBean != null) {
                // An empty title leaves the text view's current text untouched.
                if (!TextUtils.isEmpty(groupBean.getTitle())) {
                    viewHolder.titleText.setText(groupBean.getTitle());
                }
                // The member count appears only for a group with a group number, and only when
                // fromMember was set. It is shown as the count label, a space, then
                // getGroupMemberCount(). Otherwise the text is cleared so a recycled row shows
                // none.
                if (!TextUtils.isEmpty(groupBean.getGroupno()) && mFromMember) {
                    viewHolder.memberText.setText(mContext.getResources().getString(R.string.group_member_count) + " " + groupBean.getGroupMemberCount());
                } else {
                    viewHolder.memberText.setText("");
                }
                viewHolder.addGroupText.setText(mContext.getString(R.string.add_group));
                // The add-group click is attached only for a group that has a group number; any
                // other group clears the one a recycled row held.
                if (!TextUtils.isEmpty(groupBean.getGroupno())) {
                    viewHolder.addGroupText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.addGroupViewItemClick(groupBean);
                        }
                    });
                } else {
                    viewHolder.addGroupText.setOnClickListener(null);
                }
                // Avatar loading is handed to AvatarUtils with the group's image URL.
                AvatarUtils.showAvatar(mContext, "5", groupBean.getImg(), viewHolder.typeicon);
            }
            // The row listener is replaced on every bind; ViewListener skips a null group or a
            // missing presenter.
            viewHolder.itemView.setOnClickListener(new ViewListener(groupBean));
        }
    }

    @Override
    public int getItemCount() {
        return (mDatas == null || mDatas.size() == 0) ? 0 : mDatas.size();
    }

    private class ViewListener implements View.OnClickListener {
        private RCHomePageGroupBean groupBean;

        public ViewListener(RCHomePageGroupBean groupBean) {
            this.groupBean = groupBean;
        }

        @Override
        public void onClick(View v) {
            if (mPresenter != null && groupBean != null) {
                mPresenter.groupViewItemClick(groupBean);
            }
        }

    }

    /**
     * The view fields are assigned by onCreateViewHolder after construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView typeicon;
        TextView titleText;
        TextView memberText;
        TextView addGroupText;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
