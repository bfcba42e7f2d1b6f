/*
 * Binds a bbs search-result row showing avatar, name, level badge, member count and class type,
 * with the search key highlighted in the name and the class type. After the base binding,
 * setNetBbsItem reads the BbsBean and hides the level and class views when their text is empty. It
 * then sets a click handler that logs a buried point with the 1-based position and opens the bbs
 * main page by feedId.
 */
package com.syvero.search.holder;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.search.R;
import com.syvero.search.bean.CheckHasKeyBean;
import com.syvero.search.bean.GreatSearchKeyWordResult;
import com.syvero.search.bean.GsCommonAdapterInputBean;
import com.syvero.search.bean.GsResultCommonBeanImpl;
import com.syvero.search.model.Constant;
import com.syvero.search.router.GreatSearchRouter;
import com.syvero.search.util.BuriedPointUtil;
import com.syvero.search.util.SearchCustomUtil;
import com.syvero.search.util.SearchResultUtil;
import com.syvero.toon.common.ui.view.ShapeImageView;

import java.util.List;

public class GsNetBbsHolder extends GsBaseRvViewHolder {

    public GsNetBbsHolder(View itemView, GsCommonAdapterInputBean inputBean) {
        super(itemView, inputBean);
    }

    @Override
    public void bindViewHolder(GsResultCommonBeanImpl obj, int position, List<GsResultCommonBeanImpl> originList) {
        super.bindViewHolder(obj, position, originList);
        setNetBbsItem(convertView, obj);
    }

    private void setNetBbsItem(ViewGroup itemView, GsResultCommonBeanImpl obj) {
        GreatSearchKeyWordResult.BbsBean oneResult = (GreatSearchKeyWordResult.BbsBean) obj;
        ShapeImageView headIconIv = itemView.findViewById(R.id.shapeIv);
        TextView nameTv = itemView.findViewById(R.id.name);
        TextView levelTv = itemView.findViewById(R.id.levelTv);
        TextView memberNumTv = itemView.findViewById(R.id.subTitle);
        TextView classTypeTv = itemView.findViewById(R.id.classTv);
        SearchCustomUtil.setItemTextColorFont(nameTv,"72_0_text_color", R.color.c12,"72_0_text_font", 16,
                memberNumTv, "72_0_text_subtitle_color", R.color.c9,"72_0_text_subtitle_font", 13,
                classTypeTv, "72_0_text_subtitle_color", R.color.c9,"72_0_text_subtitle_font", 13);
        final String feedId = oneResult.getFeedId();
        String groupLogo = oneResult.getAvatarId();
        String bbsName = oneResult.getTitle();
        String bbsLevelStr = oneResult.getLevel();
        long memberNum = oneResult.getGroupMemberCount();
        String classType = oneResult.getGroupType();
        levelTv.setBackground(Constant.toonConfigs.getDrawable("m144",R.drawable.search_bbs_lv));
        levelTv.setText(bbsLevelStr);
        // An empty or null level hides the badge, but its background and text are set first
        // anyway.
        levelTv.setVisibility(TextUtils.isEmpty(bbsLevelStr) ? View.GONE : View.VISIBLE);
        // The count is concatenated with the member suffix string, so 25 becomes "25" followed by
        // that suffix.
        memberNumTv.setText(memberNum + itemView.getContext().getString(R.string.netBbs_member));
        classTypeTv.setVisibility(TextUtils.isEmpty(classType) ? View.GONE : View.VISIBLE);
        // The class type is shown after the classType prefix string. If classType is empty, the
        // view was already hidden one line earlier.
        setHighLight(classType, classTypeTv, itemView.getContext().getString(R.string.netBbs_classType), true);
        GreatSearchRouter.setHeadImg(feedId, groupLogo, headIconIv);
        setHighLight(bbsName, nameTv,  null, true);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointUtil.resultItemBuried("SearchRListClick","SearchRListClick",searchKey,feedId + "", "小组", getLayoutPosition() + 1);
                GreatSearchRouter.openBbsMainActivity((Activity) itemView.getContext(), "", feedId);
            }
        });
    }

    private void setHighLight(String originContent, TextView contentTv, String prefix, boolean isOneLine) {
        // Uses the key that checkHasKey finds in the text when there is one. Otherwise, or when
        // that key is empty, it falls back to the raw searchKey.
        CheckHasKeyBean checkHasKeyBean = SearchResultUtil.checkHasKey(originContent, searchKey);
        String highLightStr = null;
        if (checkHasKeyBean != null) {
            highLightStr = checkHasKeyBean.getKey();
        }
        if (TextUtils.isEmpty(highLightStr)) {
            highLightStr = searchKey;
        }
        // The text is cut around the highlight term with a limit of 12 for one line and 31
        // otherwise. Both callers here pass true, so 12 is used.
        int line = isOneLine ? 12 : 31;
        SpannableStringBuilder cutedSpan = SearchResultUtil.getCutedSpan(originContent, highLightStr, line);
        // When getCutedSpan returns null nothing is written and the view keeps its current text.
        // Otherwise the prefix is set first (null gives empty text) and the span is appended after
        // it.
        if (cutedSpan != null) {
            contentTv.setText(prefix);
            contentTv.append(cutedSpan);
        }
    }
}
