/*
 * Stand-in for Fabric, the start-up of the Crashlytics service (not served here).
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context) {
        Log.i("Fabric", "started for " + context.getPackageName());
    }
}
