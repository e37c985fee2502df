/*
 * Checks that leaving mid-run stores the run in the "Score" preferences, and that returning or
 * relaunching rebuilds it in Pause. Stored keys are compared with the live objects read by
 * reflection: tile and cactus counts, x positions, cactus types, score and dino y. A stored run
 * that can't be read back is dropped for a fresh game and reported to Crashlytics.
 */
package com.renvatra.dinoTREX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.renvatra.DinoLibGDX.GameStatus;
import com.renvatra.DinoLibGDX.objects.Cactus;
import com.renvatra.DinoLibGDX.objects.Dino;
import com.renvatra.DinoLibGDX.objects.Path;

import org.junit.Test;

public class PauseTest extends GameCase {

    @Test
    public void backgroundMidRunStoresRunAndPauses() {
        MathUtils.random.setSeed(6); // the first new tile brings a cactus
        phone.start();
        // A tap mid-screen starts a run from the start screen.
        phone.tap(400, 240);
        Array<Cactus> cacti = game("cactusList");
        phone.waitFor("a cactus", () -> cacti.size > 0);

        // Backgrounding pauses the run and writes it out with gamePause set.
        phone.home();

        assertEquals(GameStatus.Pause, phone.status());
        assertTrue(scorePrefs().getBoolean("gamePause", false));
        Array<Path> tiles = game("pathList");
        assertEquals(tiles.size, scorePrefs().getInt("pathSize", 0));
        assertEquals(tiles.get(0).getX(), scorePrefs().getFloat("path0", 1), 0);
        assertEquals(1, scorePrefs().getInt("cactusSize", 0));
        assertEquals(cacti.get(0).getX(), scorePrefs().getFloat("cactusX0", 0), 0);
        assertEquals(cacti.get(0).type, scorePrefs().getInt("cactusType0", -1));
        assertEquals(phone.score(), scorePrefs().getFloat("score", 0), 0);
        assertEquals(((Dino) game("dino")).getY(), scorePrefs().getFloat("dinoY", 0), 0);
    }

    @Test
    public void returnRebuildsRunInPauseAndTapRunsOn() {
        phone.start();
        phone.tap(400, 240);
        phone.waitMs(300);
        phone.home();
        Array<Path> tiles = game("pathList");
        float score = phone.score();

        phone.open();
        assertEquals(GameStatus.Pause, phone.status());
        // Returning builds a new tile array from the stored keys rather than keeping the old one,
        // with the first tile at the same x.
        assertNotSame(tiles, game("pathList"));
        assertEquals(tiles.get(0).getX(), ((Array<Path>) game("pathList")).get(0).getX(), 0);
        assertEquals(score, phone.score(), 0);

        // The tap from Pause resumes running and also jumps: the dino rises above the ground at y
        // 100, and gamePause is cleared.
        phone.tap(700, 400);
        assertEquals(GameStatus.Runnning, phone.status());
        assertTrue(((Dino) game("dino")).getY() > 100);
        assertFalse(scorePrefs().getBoolean("gamePause", true));
    }

    @Test
    public void relaunchMidRunRestoresRunFromCreate() {
        phone.start();
        phone.tap(400, 240);
        phone.waitMs(300);
        // Relaunch destroys the activity, so the run can only come back from the stored
        // preferences.
        phone.relaunch();

        assertEquals(GameStatus.Pause, phone.status());
        assertEquals(scorePrefs().getFloat("score", 0), phone.score(), 0);
        assertTrue(phone.score() > 0);
    }

    @Test
    public void unreadableStoredRunStartsFreshGameAndReportsError() {
        // pathSize is stored as a String, so reading it as an int throws. The app then starts a
        // fresh game with five tiles and score 0, and logs the exception to Crashlytics.
        scorePrefs().edit().putBoolean("gamePause", true).putString("pathSize", "five").commit();
        phone.start();

        assertEquals(0, phone.score(), 0);
        assertEquals(5, ((Array<?>) game("pathList")).size);
        assertTrue(logs("Crashlytics").contains("logException"));
    }

    @Test
    public void cactusTypeSurvivesSecondPause() {
        // A type 3 cactus at x 900 stays clear of the dino through the short run. Both the rebuilt
        // cactus and the second store must keep type 3.
        storePausedRun(100, 3, 900);
        phone.start();
        phone.tap(700, 400);
        phone.home();

        assertEquals(3, ((Array<Cactus>) game("cactusList")).get(0).type);
        assertEquals(3, scorePrefs().getInt("cactusType0", 0));
    }
}
