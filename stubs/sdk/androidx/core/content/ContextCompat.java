/*
 * Stand-in for androidx.core's ContextCompat, whose AAR Maven puts on no class path. It hands on
 * to the framework's own Context method.
 */
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
