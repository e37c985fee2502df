/*
 * Stand-in for Play Games achievements (not served here). It prints what it submits.
 */
package com.google.android.gms.games;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AchievementsClient {

    private final GoogleSignInAccount account;

    AchievementsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public void unlock(String id) {
        Log.i("PlayGames", account + " unlock " + id);
    }

    public void increment(String id, int numSteps) {
        Log.i("PlayGames", account + " increment " + id + " by " + numSteps);
    }
}
