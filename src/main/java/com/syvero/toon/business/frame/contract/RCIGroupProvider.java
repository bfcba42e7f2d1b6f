/*
 * Contract for opening the more-groups screen and waiting for its result.
 */
package com.syvero.toon.business.frame.contract;

import android.app.Activity;

public interface RCIGroupProvider {

    void JumpToMoreGroups(Activity activity, String feedId, String userType, int requestCode, String groupName);
}
