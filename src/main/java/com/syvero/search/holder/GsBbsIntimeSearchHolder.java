/*
 * Binds one bbs row in the search results. It styles the title and highlights the search key in
 * it, clears the bottom line's margins on the last row, and on click logs a buried point and opens
 * the bbs main page by feedId. setBbsPreSearchItem refreshes the shared searchKey from the input
 * bean before setHighLight reads it, so that order matters.
 */
package com.syvero.search.holder;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvero.search.R;
import com.syvero.search.bean.CheckHasKeyBean;
import com.syvero.search.bean.GreatSearchKeyWordResult;
import com.syvero.search.bean.GsCommonAdapterInputBean;
import com.syvero.search.bean.GsResultCommonBeanImpl;
import com.syvero.search.model.GreatSearchModel;
import com.syvero.search.router.GreatSearchRouter;
import com.syvero.search.util.BuriedPointUtil;
import com.syvero.search.util.SearchCustomUtil;
import com.syvero.search.util.SearchResultUtil;

import java.util.List;

public class GsBbsIntimeSearchHolder extends GsBaseRvViewHolder {

    public GsBbsIntimeSearchHolder(View itemView, GsCommonAdapterInputBean inputBean) {
        super(itemView, inputBean);
    }

    @Override
    public void bindViewHolder(GsResultCommonBeanImpl obj, int index, List<GsResultCommonBeanImpl> originList) {
        setBbsPreSearchItem(convertView, obj, originList);
    }

    private void setBbsPreSearchItem(ViewGroup itemView, GsResultCommonBeanImpl obj, List<GsResultCommonBeanImpl> originList) {
        // searchKey is the inherited field that setHighLight and the click listener also read, so
        // it must be set before either of them runs.
        searchKey = inputBean.getSearchKey();
        int typeCount = originList.size();
        GreatSearchKeyWordResult.BbsBean oneResult = (GreatSearchKeyWordResult.BbsBean) obj;
        TextView bbsNameTv =  itemView.findViewById(R.id.bbsNameTv);
        TextView lineBottom =itemView.findViewById(R.id.lineBottom);
        SearchCustomUtil.setItemTextColorFont(bbsNameTv,"72_0_text_color", R.color.c12,"72_0_text_font",16,
                null,null,0,null,0,
                null,null,0,null,0);
        String feedId = oneResult.getFeedId();
        setHighLight(oneResult.getTitle(), bbsNameTv, null, true);
        // The check compares the adapter position with the list size. In a 3-item list only
        // position 2 has its bottom line's margins set to zero.
        if (getLayoutPosition() == typeCount - 1) {
            RelativeLayout.LayoutParams lineLp = (RelativeLayout.LayoutParams) lineBottom.getLayoutParams();
            lineLp.setMargins(0, 0, 0, 0);
            lineBottom.setLayoutParams(lineLp);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reported position is 1-based and read at click time. Because feedId is
                // concatenated with an empty string, a null id is sent as the text "null".
                BuriedPointUtil.resultItemBuried("SearchRListClick","SearchRListClick",searchKey,feedId + "", "小组", getLayoutPosition() + 1);
                GreatSearchRouter.openBbsMainActivity((Activity) itemView.getContext(), "", feedId);
            }
        });
    }

    private void setHighLight(String originContent, TextView contentTv, String prefix, boolean isOneLine) {
        // Builds a span from the title with the model's pattern and a limit of 50 before the
        // highlight term is chosen.
        SpannableString contentSpan = GreatSearchRouter.getExpressionStringByStringSync(originContent, GreatSearchModel.zhengze, null, null, 50);
        // Prefers the key that checkHasKey finds in the text. If that key is null or empty, the
        // raw search key is used instead.
        CheckHasKeyBean checkHasKeyBean = SearchResultUtil.checkHasKey(originContent, searchKey);
        String highLightStr = null;
        if (checkHasKeyBean != null) {
            highLightStr = checkHasKeyBean.getKey();
        }
        if (TextUtils.isEmpty(highLightStr)) {
            highLightStr = searchKey;
        }
        // One-line text passes 12 to the highlighter and multi-line text passes 31. This class
        // only ever calls it with isOneLine true.
        if (isOneLine) {
            SearchResultUtil.highLightKeyWordsNoPinyin(contentTv, originContent, contentSpan, highLightStr, prefix, 12);
        } else {
            SearchResultUtil.highLightKeyWordsNoPinyin(contentTv, originContent, contentSpan, highLightStr, prefix, 31);
        }
    }
}
