/*
 * Stand-in for Firebase Analytics (not served here). logEvent prints the event with its campaign
 * and value to the log instead of sending it.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    public static class Param {
        public static final String CAMPAIGN = "campaign";
        public static final String VALUE = "value";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params.getString(Param.CAMPAIGN) + ": " + params.getString(Param.VALUE));
    }
}
