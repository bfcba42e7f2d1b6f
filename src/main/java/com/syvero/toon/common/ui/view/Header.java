/*
 * Builds a title bar inside a given RelativeLayout: a back text at its start whose tap finishes
 * the owning Activity, and the title centred in the bar.
 */
package com.syvero.toon.common.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back button that finishes the page, and the title in the middle.
 */
public class Header {

    public Header(final Activity activity, RelativeLayout container, String title) {
        TextView back = new TextView(activity);
        back.setText("返回");
        // Padding of 24 pixels on every side widens the tap area around the short back text.
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        container.addView(back);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title in the whole bar, so its place does not depend on the
        // width of the back text.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(titleView, params);
    }
}
