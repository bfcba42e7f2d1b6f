/*
 * Builds a scrolling column of rows, one inflated item_setting view for each item that a presenter
 * returns, and routes each row tap by the item's id. Name, mark, right icon and height all come
 * from the item. The two subclasses override only createPresenter, so each of them is this page
 * with different rows.
 */
package com.syvero.user.setting.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.user.common.tnp.TNPUserCommonSettingItem;
import com.syvero.user.setting.presenter.RCSettingPresenter;
import com.syvero.user.setting.presenter.SettingPresenter;

/**
 * Lists the rows its presenter builds; the common-setting row (7) opens the set-up list and the
 * about row (9) the about list.
 */
public class SettingActivity extends Activity implements IBaseView {

    /**
     * Subclasses override this hook; onCreate calls it once, so every page build gets a new
     * presenter.
     */
    protected SettingPresenter createPresenter() {
        return new RCSettingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // The list is read once, at creation, and rows appear on screen in list order.
        for (final TNPUserCommonSettingItem item : createPresenter().getListData()) {
            // Passing the parent with attachToRoot false gives the row LinearLayout params, so the
            // height below can be set, without adding the row yet; addView comes after the
            // listener is set.
            View row = getLayoutInflater().inflate(R.layout.item_setting, rows, false);
            ((TextView) row.findViewById(R.id.name)).setText(item.getName());
            row.findViewById(R.id.showMark).setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.rightIcon).setVisibility(item.isShowRightIcon() ? View.VISIBLE : View.GONE);
            // A height of zero or less keeps the layout's own height. A positive height counts as
            // dp, so 48 at density 2.0 gives 96 px.
            if (item.getItemHeight() > 0) {
                row.getLayoutParams().height = Math.round(item.getItemHeight() * density);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable is final, so each listener reports the id of its own row.
                    onItemClick(item.getId());
                }
            });
            rows.addView(row);
        }
        ScrollView page = new ScrollView(this);
        page.addView(rows);
        setContentView(page);
    }

    private void onItemClick(int id) {
        // A tap on a row whose id is neither 7 nor 9 does nothing.
        if (id == 7) {
            startActivity(new Intent(this, SetUpActivity.class));
        } else if (id == 9) {
            startActivity(new Intent(this, AboutToonActivity.class));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
