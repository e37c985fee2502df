/*
 * Checks Play Games sign-in, the leaderboard cup and what a crash submits, by the activities the
 * app starts and the lines logged under "PlayGames". Sign-in runs through startSignInIntent and
 * the result delivered for the sign-in screen's intent; Phone.signIn answers with RESULT_OK and an
 * account. After a relaunch, sign-in must return without that screen.
 */
package com.renvatra.dinoTREX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.renvatra.DinoLibGDX.GameStatus;

import org.junit.Test;

import java.util.Arrays;

public class GpgTest extends GameCase {

    /** Taps the cup and returns the screen that the app started, if any. */
    private Intent tapCup() {
        // Earlier started activities are cleared first, so a null result means this tap started
        // nothing.
        shadowOf(phone.launcher).clearNextStartedActivities();
        // (110, 30) is the cup, which opens the leaderboard only while signed in.
        phone.tap(110, 30);
        phone.waitMs(100);
        return shadowOf(phone.launcher).getNextStartedActivity();
    }

    @Test
    public void signInScreenCancelledReportsAndOkSignsIn() {
        phone.start();
        phone.launcher.startSignInIntent();
        Intent signInScreen = shadowOf(phone.launcher).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signInScreen.getAction());

        // A cancelled result leaves the player signed out and is reported to analytics with status
        // 12501.
        shadowOf(phone.launcher).receiveResult(signInScreen, Activity.RESULT_CANCELED, null);
        assertFalse(phone.launcher.isSignedInGPG());
        assertTrue(logs("FirebaseAnalytics").contains("select_content GPG: 12501: sign-in cancelled"));

        phone.signIn("player");
        assertTrue(phone.launcher.isSignedInGPG());
    }

    @Test
    public void cupOpensLeaderboardOnlyWhenSignedInAlsoSilentlyAfterRelaunch() {
        phone.start();
        // Not signed in yet, so the cup tap starts nothing.
        assertNull(tapCup());

        phone.signIn("player");
        phone.relaunch();
        phone.waitFor("the silent sign-in", phone.launcher::isSignedInGPG);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, tapCup().getAction());
        // Opening the leaderboard leaves the game on the start screen.
        assertEquals(GameStatus.NewGame, phone.status());
    }

    @Test
    public void crashSubmitsScoreAndAchievementsItPasses() {
        storePausedRun(5500, 1, 100);
        phone.start();
        phone.signIn("player");
        crash();

        // At score 5500 the crash submits the score, unlocks the first four achievements and
        // increments the sixth once, in that order; the fifth is not touched.
        assertEquals(Arrays.asList("player submitScore YOUR_LEADERBOARD_ID 5500",
                "player unlock YOUR_ACHIEVEMENT_ID_1", "player unlock YOUR_ACHIEVEMENT_ID_2",
                "player unlock YOUR_ACHIEVEMENT_ID_3", "player unlock YOUR_ACHIEVEMENT_ID_4",
                "player increment YOUR_ACHIEVEMENT_ID_6 by 1"), logs("PlayGames"));
    }

    @Test
    public void crashSignedOutSendsNothing() {
        storePausedRun(5500, 1, 100);
        phone.start();
        crash();

        // With no account, a crash logs nothing at all under PlayGames.
        assertTrue(logs("PlayGames").isEmpty());
    }

    @Test
    public void signOutSignsOutAndCupGoes() {
        phone.start();
        phone.signIn("player");
        phone.launcher.signOut();
        phone.waitFor("the sign-out", () -> !phone.launcher.isSignedInGPG());

        // Once signed out, the cup tap starts nothing again.
        assertNull(tapCup());
    }
}
