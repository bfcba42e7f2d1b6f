package com.syvero.search.util;

import com.solvotec.logger.log.ToonLog;

/**
 * Analytics of the search: each event goes to the log.
 */
public class BuriedPointUtil {

    public static void resultItemBuried(String eventId, String eventName, String searchKey, String feedId, String type, int position) {
        ToonLog.log_d("BuriedPoint", eventId + " " + eventName + " key=" + searchKey + " feedId=" + feedId + " type=" + type + " position=" + position);
    }
}
