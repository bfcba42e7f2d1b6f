/*
 * Builds the add-friends screen inside the base title activity: a header with its title, then
 * content inflated from activity_friend_add. The address-book row opens the phone contacts list,
 * and the invite row opens RCFriendInviteActivity. The search and nearby rows are only looked up
 * and kept in protected fields, with no listener set here.
 */
package com.syvero.relationship.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvero.addressBook.view.AddressBookListActivity;
import com.syvero.toon.R;
import com.syvero.toon.common.base.BaseTitleActivity;
import com.syvero.toon.common.ui.view.Header;

/**
 * Ways to add friends: search, nearby, the phone's address book and invitations.
 */
public class FriendAddActivity extends BaseTitleActivity {

    protected View mSearchLayout;
    protected View mRoundLayout;

    @Override
    public Header onCreateHeader(RelativeLayout container) {
        return new Header(this, container, "添加好友");
    }

    @Override
    public View onCreateContentView() {
        View view = View.inflate(this, R.layout.activity_friend_add, null);
        // These two views are stored before the content is returned, so they can be reached after
        // the screen is built.
        mSearchLayout = view.findViewById(R.id.searchLayout);
        mRoundLayout = view.findViewById(R.id.roundLayout);
        view.findViewById(R.id.addressBookLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendAddActivity.this, AddressBookListActivity.class));
            }
        });
        view.findViewById(R.id.inviteLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendAddActivity.this, RCFriendInviteActivity.class));
            }
        });
        return view;
    }
}
