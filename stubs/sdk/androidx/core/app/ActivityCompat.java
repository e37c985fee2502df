/*
 * Stand-in for androidx.core's ActivityCompat, whose AAR Maven puts on no class path. It hands on
 * to the framework's own Activity method.
 */
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
