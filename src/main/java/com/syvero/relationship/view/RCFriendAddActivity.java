/*
 * Reuses the friend-add screen but hides its search and round layouts after the parent has built
 * the content view.
 */
package com.syvero.relationship.view;

import android.view.View;

public class RCFriendAddActivity extends FriendAddActivity {
    @Override
    public View onCreateContentView() {
        View contentView = super.onCreateContentView();
        mSearchLayout.setVisibility(View.GONE);
        mRoundLayout.setVisibility(View.GONE);
        return contentView;
    }
}
