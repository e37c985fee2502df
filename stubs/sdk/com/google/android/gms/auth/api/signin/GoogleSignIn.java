/*
 * Stand-in for Google sign-in (the sign-in service is not served here). The signed-in account is
 * kept in the app's own SharedPreferences, as the real library keeps it. The sign-in screen that
 * getSignInIntent opens is the service's; its OK result carries the chosen account in
 * EXTRA_ACCOUNT.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    public static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.account";
    private static final int SIGN_IN_CANCELLED = 12501;

    private static Context context;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        context = activity.getApplicationContext();
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = store(context).getString("account", null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (name == null) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "sign-in cancelled"));
        }
        store(context).edit().putString("account", name).apply();
        return Task.forResult(new GoogleSignInAccount(name));
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
}
