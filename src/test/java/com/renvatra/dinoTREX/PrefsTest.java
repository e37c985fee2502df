/*
 * Checks the skins screen: four columns of icons, each with rows unlocked by stored flags named
 * pref<column>unlock<row>, and how choosing an icon changes the dino, bird and cactus. Choices are
 * read back by reflection, both from game fields and from the dino's own fields. Unlocks earned by
 * a run are in the preferences once the app goes to the background, and they are read again on
 * relaunch.
 */
package com.renvatra.dinoTREX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.math.Rectangle;
import com.renvatra.DinoLibGDX.GameStatus;
import com.renvatra.DinoLibGDX.objects.Bird;
import com.renvatra.DinoLibGDX.objects.Cactus;
import com.renvatra.DinoLibGDX.objects.Dino;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PrefsTest extends GameCase {

    private Object dino(String field) {
        return ReflectionHelpers.getField(game("dino"), field);
    }

    @Test
    public void benchOpensSkinsAndClosesBackToStartScreen() {
        phone.start();
        // (30, 30) is the bench that opens and closes the skins screen.
        phone.tap(30, 30);
        assertEquals(GameStatus.Preferences, phone.status());
        assertTrue(logs("FirebaseAnalytics").contains("select_content Prefs: prefs open"));

        // An immediate second tap leaves the screen open; only the same tap 300 ms later closes
        // it.
        phone.tap(30, 30);
        assertEquals(GameStatus.Preferences, phone.status());
        phone.waitMs(300);
        phone.tap(30, 30);
        assertEquals(GameStatus.NewGame, phone.status());
    }

    @Test
    public void unlockedIconsSelectAndApplySkinsLockedRowsDoNothing() {
        // Unlocks row 1 of columns 1, 3 and 4 and row 2 of column 2.
        scorePrefs().edit().putBoolean("pref1unlock1", true).putBoolean("pref2unlock2", true)
                .putBoolean("pref3unlock1", true).putBoolean("pref4unlock1", true).commit();
        phone.start();
        phone.tap(30, 30);

        // Icon columns sit at x 140, 240, 340 and 440, row 1 at y 260 and row 2 at y 360. These
        // four taps pick the values asserted below.
        phone.tap(140, 260);
        phone.tap(240, 360);
        phone.tap(340, 260);
        phone.tap(440, 260);
        assertEquals(1, (int) game("prefState1"));
        assertEquals(Dino.ACCESSORY.GLASS, dino("accessory"));
        assertEquals(2, (int) game("prefState2"));
        assertEquals(Bird.WHOIS.FLAPPY, game("bird"));
        assertEquals(Cactus.TYPE.MARIO, game("cactus"));
        assertEquals(Dino.WHOIS.CAT, ((Dino) game("dino")).whois);
        assertEquals(25, ((Rectangle) dino("bottom")).width, 0); // the cat's hit box, at once

        // Column 1 row 2 and column 2 row 1 are locked here, so these taps keep the earlier
        // choices.
        phone.tap(140, 360);
        phone.tap(240, 260);
        assertEquals(Dino.ACCESSORY.GLASS, dino("accessory"));
        assertEquals(Bird.WHOIS.FLAPPY, game("bird"));
    }

    @Test
    public void heroChosenFromPausedRunWaitsForNextRun() {
        scorePrefs().edit().putBoolean("pref4unlock1", true).commit();
        storePausedRun(100, 1);
        phone.start();
        phone.tap(30, 30);
        // The cat is picked while a stored run exists: whois already reads CAT, but the hit box
        // stays 30 wide instead of the cat's 25.
        phone.tap(440, 260);

        assertEquals(Dino.WHOIS.CAT, ((Dino) game("dino")).whois);
        assertEquals(30, ((Rectangle) dino("bottom")).width, 0);
    }

    @Test
    public void scoresUnlockSecondRowsAndTenRunsThirdRowsStoredAndReadBack() {
        // With nine earlier counts in columns 1 and 3, this run makes ten and unlocks their row 2;
        // column 2 starts counting at 1 and stays locked.
        scorePrefs().edit().putInt("pref1th2count", 9).putInt("pref3th2count", 9).commit();
        // Score 1600 with no cacti; by the time home() stores the run, row 1 of every column is
        // unlocked.
        storePausedRun(1600, 1);
        phone.start();
        phone.home();

        SharedPreferences prefs = scorePrefs();
        for (int column = 1; column <= 4; column++) {
            assertTrue(prefs.getBoolean("pref" + column + "unlock1", false));
        }
        assertTrue(prefs.getBoolean("pref1unlock2", false));
        assertFalse(prefs.getBoolean("pref2unlock2", false));
        assertEquals(1, prefs.getInt("pref2th2count", 0));
        assertTrue(prefs.getBoolean("pref3unlock2", false));
        assertFalse(prefs.getBoolean("pref4unlock2", false));

        // After relaunch, the stored unlock of column 1 row 2 lets the icon at (140, 360) pick the
        // hat.
        phone.relaunch();
        phone.tap(30, 30);
        phone.tap(140, 360);
        assertEquals(Dino.ACCESSORY.HAT, dino("accessory"));
    }
}
