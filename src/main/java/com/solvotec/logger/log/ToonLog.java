/*
 * Passes a tag and message straight to Android's debug log level.
 */
package com.solvotec.logger.log;

import android.util.Log;

public class ToonLog {

    public static void log_d(String tag, String message) {
        Log.d(tag, message);
    }
}
