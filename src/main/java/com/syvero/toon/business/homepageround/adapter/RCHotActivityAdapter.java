/*
 * Adapter for the home page's hot-activity cards, each showing a background image and a title,
 * with taps sent to the presenter's activityItemClick. Data enters through setList, which replaces
 * the list, or setLists, which appends to it; both ignore null or empty input and refresh every
 * row. Images load through ToonImageLoader with one option set that is built in the constructor
 * and shared by all rows.
 */
package com.syvero.toon.business.homepageround.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.business.homepageround.bean.RCHomePageActivityBean;
import com.syvero.toon.business.homepageround.contract.RCNewHomePageContract;
import com.syvero.toon.core.utils.toonimageloader.ToonDisplayImageConfig;
import com.syvero.toon.core.utils.toonimageloader.ToonImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RCHotActivityAdapter extends RecyclerView.Adapter<RCHotActivityAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    public RCNewHomePageContract.Presenter mPresenter;
    /**
     * Starts as an empty list so setLists can append before setList is ever called. setList swaps
     * in the caller's own list, and later appends go into that same list.
     */
    private List<RCHomePageActivityBean> mDatas = new ArrayList<>();
    private ToonDisplayImageConfig mOptions;

    public RCHotActivityAdapter(Context context, RCNewHomePageContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
        mInflater = LayoutInflater.from(context);
        // The same placeholder covers an empty URL, loading and a failed load. Results are cached
        // in memory and on disk, and EXIF parameters are considered when decoding.
        mOptions = new ToonDisplayImageConfig.Builder()
                .showImageForEmptyUri(R.drawable.default_toon)
                .showImageOnLoading(R.drawable.default_toon)
                .showImageOnFail(R.drawable.default_toon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * A null or empty list is ignored, so the previous items stay shown.
     */
    public void setList(List<RCHomePageActivityBean> data) {
        if (data != null && data.size() > 0) {
            mDatas = data;
            notifyDataSetChanged();
        }
    }

    public void setLists(List<RCHomePageActivityBean> data) {
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the held list in place, which is the caller's own list when it came from setList.
     */
    public void removeAllData() {
        if (mDatas != null && mDatas.size() > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<RCHomePageActivityBean> getLists() {
        return mDatas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_jy_hotactivity, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.backImage = view.findViewById(R.id.backImage);
        viewHolder.activityTitle = view.findViewById(R.id.activityTitle);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Nothing is bound while the list is empty.
        if (viewHolder != null && mDatas != null && mDatas.size() > 0) {
            RCHomePageActivityBean activityBean = mDatas.get(position);
            if (activityBean != null) {
                    // The title is set only when non-empty, else cleared. The image is always
                    // requested, and an empty URL gets the placeholder.
                    if (!TextUtils.isEmpty(activityBean.getTitle())) {
                        viewHolder.activityTitle.setText(activityBean.getTitle());
                    } else {
                        viewHolder.activityTitle.setText("");
                    }
                ToonImageLoader.getInstance().displayImage(activityBean.getImg(), viewHolder.backImage, mOptions);
            }
            // Set on every bind, even for a null bean, so a recycled card drops the previous
            // item's tap; ViewListener ignores a null bean.
            viewHolder.itemView.setOnClickListener(new ViewListener(activityBean));
        }
    }

    @Override
    public int getItemCount() {
        return (mDatas == null || mDatas.size() == 0) ? 0 : mDatas.size();
    }

    private class ViewListener implements View.OnClickListener {
        private RCHomePageActivityBean bean;

        public ViewListener(RCHomePageActivityBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (mPresenter != null && bean != null) {
                mPresenter.activityItemClick(bean);
            }
        }

    }

    /**
     * The view fields are filled in by onCreateViewHolder right after construction, not by this
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView backImage;
        TextView activityTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
