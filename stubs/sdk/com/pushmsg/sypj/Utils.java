/*
 * Stand-in for the push-message SDK (not served here). initTui registers the app, printing so.
 */
package com.pushmsg.sypj;

import android.content.Context;
import android.util.Log;

public class Utils {

    private final Context context;

    private Utils(Context context) {
        this.context = context;
    }

    public static Utils getInstance(Context context) {
        return new Utils(context);
    }

    public void initTui() {
        Log.i("PushUtils", "initTui: " + context.getPackageName() + " registered for push messages");
    }
}
