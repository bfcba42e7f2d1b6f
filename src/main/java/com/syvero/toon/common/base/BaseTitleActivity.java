package com.syvero.toon.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvero.toon.common.ui.view.Header;

/**
 * A page of a title bar above the content view. Subclasses fill the title bar in onCreateHeader and
 * build the content in onCreateContentView.
 */
public abstract class BaseTitleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout header = new RelativeLayout(this);
        page.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        onCreateHeader(header);
        page.addView(onCreateContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(page);
    }

    public abstract Header onCreateHeader(RelativeLayout container);

    public abstract View onCreateContentView();
}
