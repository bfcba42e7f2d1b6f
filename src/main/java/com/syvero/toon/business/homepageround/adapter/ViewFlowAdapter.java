/*
 * Feeds an endlessly scrolling banner carousel. The adapter reports a huge item count and maps
 * every position back onto the real banner list with a modulo. Each page loads its banner image
 * through ToonImageLoader with a shared config. A tap is forwarded to the presenter's
 * flowViewItemClick together with the banner that the page shows.
 */
package com.syvero.toon.business.homepageround.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvero.toon.R;
import com.syvero.toon.adapter.ArrayListAdapter;
import com.syvero.toon.business.homepageround.bean.RCHomePageBean;
import com.syvero.toon.business.homepageround.contract.RCNewHomePageContract;
import com.syvero.toon.common.utils.ViewHolder;
import com.syvero.toon.core.utils.toonimageloader.ToonDisplayImageConfig;
import com.syvero.toon.core.utils.toonimageloader.ToonImageLoader;

public class ViewFlowAdapter extends ArrayListAdapter<RCHomePageBean.BannerBean> {
    /**
     * Shared by all pages; the same default drawable is shown for an empty URI, while loading and
     * on failure, and EXIF orientation is honoured.
     */
    private ToonDisplayImageConfig mOptions;

    /**
     * When null, taps on a banner are ignored.
     */
    public RCNewHomePageContract.Presenter mPresenter;

    public ViewFlowAdapter(Context context, RCNewHomePageContract.Presenter presenter) {
        super(context);
        this.mPresenter = presenter;
        mOptions = new ToonDisplayImageConfig.Builder()
                .showImageForEmptyUri(R.drawable.default_toon)
                .showImageOnLoading(R.drawable.default_toon)
                .showImageOnFail(R.drawable.default_toon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

    }

    @Override
    public int getCount() {
        // getView divides the position by the list size, so this count relies on the list holding
        // at least one banner; an empty list would make the modulo throw ArithmeticException.
        return Integer.MAX_VALUE;// 设置成最大，使用户看不到边界
    }

    // position wraps around the banner list so it scrolls endlessly
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_viewflow, null);
        }
        ImageView main_imgView = ViewHolder.get(convertView, R.id.main_imgView);

        // With three banners, position 7 gives 7 % 3 = 1, the second banner, and position 9 wraps
        // back to the first.
        RCHomePageBean.BannerBean bannerBean = (RCHomePageBean.BannerBean) getItem(position% getList().size());
            // No load is started for an empty image URL, so the view keeps whatever image it last
            // showed.
            if (!TextUtils.isEmpty(bannerBean.getImg())) {
                ToonImageLoader.getInstance().displayImage(bannerBean.getImg(), main_imgView, mOptions);
            }
        // The listener is rebuilt per bind so it always refers to the banner currently shown on
        // this page.
        convertView.setOnClickListener(new ViewListener(bannerBean));
        return convertView;
    }

    private class ViewListener implements View.OnClickListener {

        private RCHomePageBean.BannerBean bannerBean;

        public ViewListener(RCHomePageBean.BannerBean bannerBean) {
            this.bannerBean = bannerBean;
        }

        @Override
        public void onClick(View v) {
            if (mPresenter != null && bannerBean != null) {
                mPresenter.flowViewItemClick(bannerBean);
            }


        }
    }
}
