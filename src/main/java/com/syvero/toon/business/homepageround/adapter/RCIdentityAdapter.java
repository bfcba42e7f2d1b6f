/*
 * Binds each identity bean in a list to a row showing its name and an avatar image, and turns a
 * tap on the row into a presenter request to switch to that identity. For each row, the avatar id
 * comes from the presenter's getAvatarIdByFeedId. That id is handed both to the image loader as
 * the image URI and to the click listener. As a result, switchIdentity receives the same id that
 * was displayed for the row.
 */
package com.syvero.toon.business.homepageround.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.adapter.ArrayListAdapter;
import com.syvero.toon.business.homepageround.bean.RCHomePageIdentityBean;
import com.syvero.toon.business.homepageround.contract.RCNewHomePageContract;
import com.syvero.toon.common.ui.view.ShapeImageView;
import com.syvero.toon.common.utils.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class RCIdentityAdapter extends ArrayListAdapter<RCHomePageIdentityBean> {

    /**
     * Built once in the constructor and shared by every row: images are cached in memory and on
     * disk, and one drawable covers loading, empty URI and failure. RGB_565 stores two bytes per
     * pixel instead of the four of ARGB_8888.
     */
    private DisplayImageOptions options;
    /**
     * May be null; getView then sets only the name text and wires no avatar or click listener.
     */
    private RCNewHomePageContract.Presenter mPresenter;


    public RCIdentityAdapter(Context context, RCNewHomePageContract.Presenter presenter) {
        super(context);
        this.mPresenter = presenter;

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.commend_pic_load_fail)
                .showImageForEmptyUri(R.drawable.commend_pic_load_fail)
                .showImageOnFail(R.drawable.commend_pic_load_fail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; a new row is inflated with no parent, so its root
        // layout params are not applied from the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_jy_identity, null);
        }

        TextView textview = ViewHolder.get(convertView,
                R.id.nameText);
        ShapeImageView shapeImageView = ViewHolder.get(convertView,
                R.id.nameImg);
        RCHomePageIdentityBean bean = (RCHomePageIdentityBean) getItem(position);

        if (bean != null) {
            // A null or empty name is written as an empty string, so a recycled row never keeps
            // the previous row's name.
            if (!TextUtils.isEmpty(bean.getName())) {
                textview.setText(bean.getName());
            } else {
                textview.setText("");
            }

            if (mPresenter != null && bean != null) {
                String avatarId = mPresenter.getAvatarIdByFeedId(bean);
                ImageLoader.getInstance().displayImage(avatarId, shapeImageView, options);
                // A fresh listener is attached on each bind and captures this position's bean and
                // avatar id, replacing whatever listener the recycled view carried.
                convertView.setOnClickListener(new ViewListener(bean, avatarId));
            }

        }

        return convertView;
    }

    /**
     * Inner, non-static class, so onClick reads the adapter's mPresenter at click time rather than
     * at bind time.
     */
    private class ViewListener implements View.OnClickListener {

        private RCHomePageIdentityBean bean;
        private String avatarId;

        public ViewListener(RCHomePageIdentityBean bean, String avatarId) {
            this.bean = bean;
            this.avatarId = avatarId;
        }

        @Override
        public void onClick(View v) {

            if (mPresenter != null && bean != null) {
                mPresenter.switchIdentity(bean, avatarId);
            }

        }
    }
}
