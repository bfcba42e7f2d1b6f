/*
 * Implements the more-groups jump by starting RCSearchGroupActivity with the feed id, user type
 * and group name as extras.
 */
package com.syvero.toon.business.frame.presenter;

import android.app.Activity;
import android.content.Intent;

import com.syvero.toon.business.frame.contract.RCIGroupProvider;
import com.syvero.toon.business.frame.view.RCSearchGroupActivity;

public class RCGroupProvider implements RCIGroupProvider {

    @Override
    public void JumpToMoreGroups(Activity activity, String feedId, String userType, int requestCode, String groupName) {
        Intent intent = new Intent(activity, RCSearchGroupActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("userType", userType);
        intent.putExtra("groupName", groupName);
        // The answer comes back to the caller's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
