/*
 * Checks the rewarded video ad in the app driven by Phone: loading, showing, the reward that
 * continues a crashed run, and how many loads are tried after failures. Ad activity is read back
 * from the messages logged under "RewardedVideoAd", so loads() counts lines whose first word is
 * loadAd. Going offline clears the active network info of the shadowed ConnectivityManager, and
 * the retry tests count the loads that follow.
 */
package com.renvatra.dinoTREX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.badlogic.gdx.utils.Array;
import com.renvatra.DinoLibGDX.GameStatus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class AdTest extends GameCase {

    /**
     * Keeps only the first word of each logged message, so a loadAd line counts whatever follows
     * that word.
     */
    private static int loads() {
        return Collections.frequency(logs("RewardedVideoAd").stream().map(m -> m.split(" ")[0]).toList(), "loadAd");
    }

    private static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Starts on a stored run whose type 1 cactus stands at x 100, just ahead of the dino at x 50.
     * It waits for a ready ad, then taps into the run so that it crashes.
     */
    private void crashWithAdLoaded(float score) {
        storePausedRun(score, 1, 100);
        phone.start();
        phone.waitFor("a loaded ad", phone.launcher::isReadyAd);
        crash();
    }

    @Test
    public void rewardedAdContinuesCrashedRunAndNextAdLoads() {
        crashWithAdLoaded(300);
        // The crash at score 300 has cleared firstTime; at score 50
        // (newPlayersCrashScreenIgnoresAdBox) the same ad box tap shows nothing.
        assertFalse(scorePrefs().getBoolean("firstTime", true));

        phone.tap(400, 165);
        assertTrue(logs("RewardedVideoAd").contains("show"));
        // The reward brings the game back to the start screen with the cacti cleared and the score
        // kept at 300, within 1.
        phone.waitFor("the reward", () -> phone.status() == GameStatus.NewGame);
        assertEquals(0, ((Array<?>) game("cactusList")).size);
        assertEquals(300, phone.score(), 1);
        assertTrue(logs("FirebaseAnalytics").contains("select_content ADs: onRewarded"));
        phone.waitFor("the next ad", phone.launcher::isReadyAd);
        assertEquals(3, loads()); // completed and closed each load one

        // From the continued run, a tap at (700, 400) goes straight into running.
        phone.tap(700, 400);
        assertEquals(GameStatus.Runnning, phone.status());
    }

    @Test
    public void showAdBeforeTheNextAdLoadsKeepsLaterAdsShowing() {
        phone.start();
        phone.waitFor("a loaded ad", phone.launcher::isReadyAd);
        phone.launcher.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the video ends and the next ad is asked for
        // This showAd falls while the next ad is still loading. The final count of exactly 2
        // "show" lines means this call showed nothing and the later ad still showed.
        phone.launcher.showAd();
        phone.waitFor("the next ad", phone.launcher::isReadyAd);

        phone.launcher.showAd();
        assertEquals(2, Collections.frequency(logs("RewardedVideoAd"), "show"));
    }

    @Test
    public void newPlayersCrashScreenIgnoresAdBox() {
        crashWithAdLoaded(50);
        // At score 50 the tap on the ad box neither shows an ad nor leaves the crash screen.
        phone.tap(400, 165);

        assertFalse(logs("RewardedVideoAd").contains("show"));
        assertEquals(GameStatus.Collapse, phone.status());
    }

    @Test
    public void failedLoadsRetryFiftyTimesAtStart() {
        goOffline();
        phone.start();
        // Offline from the start, every load fails; waiting 200 ms more and recounting shows that
        // asking stops at 50.
        phone.waitFor("50 loads", () -> loads() == 50);
        phone.waitMs(200);

        assertEquals(50, loads());
        assertFalse(phone.launcher.isReadyAd());
    }

    @Test
    public void loadedAdRefillsRetriesToTen() {
        phone.start();
        phone.waitFor("a loaded ad", phone.launcher::isReadyAd);
        goOffline();
        // After one load has succeeded, this failing load and its retries add 10 more, so the
        // total is 1 + 10.
        phone.launcher.loadVideoAd();
        phone.waitMs(200);

        assertEquals(1 + 10, loads());
    }
}
