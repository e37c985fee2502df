/*
 * Stand-in for the Crashlytics crash-report service (not served here). It prints the report to
 * the log instead of sending it.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
