/*
 * Fills each home-page app row with a title and an image, and routes row taps to the presenter's
 * jumpApp. Rows reuse the recycled convertView. On every getView call, a fresh click listener
 * bound to that row's bean replaces the old one.
 */
package com.syvero.toon.business.homepageround.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.adapter.ArrayListAdapter;
import com.syvero.toon.business.homepageround.bean.RCHomePageBean;
import com.syvero.toon.business.homepageround.contract.RCNewHomePageContract;
import com.syvero.toon.common.utils.ViewHolder;
import com.syvero.toon.core.utils.toonimageloader.ToonImageLoader;

public class RCAppAdapter extends ArrayListAdapter<RCHomePageBean.AppBean> {

    private RCNewHomePageContract.Presenter mPresenter;
    private ToonImageLoader mImageLoader = ToonImageLoader.getInstance();

    public RCAppAdapter(Context mContext, RCNewHomePageContract.Presenter mPresenter) {
        super(mContext);
        this.mPresenter = mPresenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_jy_homepage_app, null);
        }
        TextView textview = ViewHolder.get(convertView, R.id.textview);
        ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
        // A null bean leaves the recycled row's old title and image, but the click listener below
        // is still replaced.
        RCHomePageBean.AppBean appBean = (RCHomePageBean.AppBean) getItem(position);
        if (appBean != null) {
            // The title is set only when non-empty, else cleared. The image is always requested,
            // and the loader empties the view for an empty URL.
            if (!TextUtils.isEmpty(appBean.getTitle())) {
                textview.setText(appBean.getTitle());
            } else {
                textview.setText("");
            }
            mImageLoader.displayImage(appBean.getImg(), imageView);
        }
        // Replaced on every bind so a recycled row never fires for the bean it showed before;
        // ViewListener ignores a null bean or a missing presenter.
        convertView.setOnClickListener(new ViewListener(appBean));
        return convertView;
    }

    private class ViewListener implements View.OnClickListener {
        private RCHomePageBean.AppBean bean;

        public ViewListener(RCHomePageBean.AppBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (mPresenter != null && bean != null) {
                mPresenter.jumpApp(bean);
            }
        }

    }
}
