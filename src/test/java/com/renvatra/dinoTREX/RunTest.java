/*
 * Checks a run from start to crash: the tap or space key that starts it, scrolling tiles, clouds
 * and cacti, the score rate, jumping, the crash screen and its restart box, the stored high score,
 * birds from score 700, and dropping objects far past the left edge. Seeds for MathUtils.random
 * make the first tile's spawns repeatable. Game lists are read by reflection as the live libGDX
 * arrays, so a test can hold one and watch it change across frames.
 */
package com.renvatra.dinoTREX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.renvatra.DinoLibGDX.GameStatus;
import com.renvatra.DinoLibGDX.objects.Bird;
import com.renvatra.DinoLibGDX.objects.Cactus;
import com.renvatra.DinoLibGDX.objects.Cloud;
import com.renvatra.DinoLibGDX.objects.Dino;
import com.renvatra.DinoLibGDX.objects.Path;

import org.junit.Test;

public class RunTest extends GameCase {

    @Test
    public void tapStartsRunWithScrollingTilesCactiCloudsAndRisingScore() {
        MathUtils.random.setSeed(6); // the first new tile brings a cactus and a cloud
        phone.start();
        phone.tap(400, 240);
        assertEquals(GameStatus.Runnning, phone.status());

        Array<Cloud> clouds = game("cloudList");
        Array<Path> tiles = game("pathList");
        phone.waitFor("a cloud", () -> clouds.size > 0);
        Array<Cactus> cacti = game("cactusList");
        assertEquals(1, cacti.size);
        Cloud cloud = clouds.get(0);
        Path tile = tiles.get(tiles.size - 1);
        float cloudX = cloud.getX();
        float tileX = tile.getX();
        float score = phone.score();
        phone.waitMs(1000);

        // Over 1000 ms the score rises by about 10, so 10 points a second, within 1.5 for frame
        // timing.
        assertEquals(10, phone.score() - score, 1.5);
        // Clouds move at half the tile speed: over the same second, cloud distance divided by tile
        // distance is 0.5, within 0.02.
        assertEquals(0.5, (cloudX - cloud.getX()) / (tileX - tile.getX()), 0.02);
        // The current speed has grown past 375 by this point.
        assertTrue((int) game("currentSpeed") > 375);
    }

    @Test
    public void spaceKeyStartsRunOnStartScreen() {
        phone.start();
        phone.space();
        assertEquals(GameStatus.Runnning, phone.status());
    }

    @Test
    public void tapWhileRunningJumpsAndLands() {
        phone.start();
        phone.tap(400, 240);
        Dino dino = game("dino");
        // The dino stands on the ground at y 100 before the jump tap.
        phone.waitFor("the dino on the ground", () -> dino.getY() == 100);

        phone.tap(400, 240);
        assertTrue(dino.getY() > 100);
        phone.waitFor("the dino to land", () -> dino.getY() == 100);
    }

    @Test
    public void cactusEndsRunOnCrashScreenAndStoresHiScore() {
        phone.start();
        phone.tap(400, 240);
        // With no further input, the dino runs into a cactus within the ten-second limit.
        phone.waitFor("a crash", () -> phone.status() == GameStatus.Collapse);
        // The score is taken one frame after the crash and again five frames later; equal values
        // show the crash screen freezes it.
        phone.waitFrames(1);
        float score = phone.score();
        phone.waitFrames(5);

        assertEquals(score, phone.score(), 0);
        assertTrue(score > 0);
        // hiScore holds the crash score cut to an int.
        assertEquals((int) score, phone.hiScore());
        // savePrefs runs before the crash frame adds its score
        assertEquals(phone.hiScore(), scorePrefs().getInt("hiScore", 0), 1);
    }

    @Test
    public void restartBoxStartsFreshRun() {
        storePausedRun(300, 1, 100);
        phone.start();
        crash();
        Array<Path> tiles = game("pathList");

        // (400, 270) is the restart box. It gives a new run with new tiles, no cacti and a score
        // below 1.
        phone.tap(400, 270);
        assertEquals(GameStatus.Runnning, phone.status());
        assertTrue(phone.score() < 1);
        assertEquals(0, ((Array<?>) game("cactusList")).size);
        assertNotSame(tiles, game("pathList"));
    }

    @Test
    public void hiScoreIsBackButCrashedRunIsNotAfterRelaunch() {
        storePausedRun(300, 1, 100);
        phone.start();
        crash();

        // After relaunch the crashed run does not come back: the start screen shows with score 0,
        // but the high score of 300 returns from the preferences.
        phone.relaunch();
        assertEquals(GameStatus.NewGame, phone.status());
        assertEquals(0, phone.score(), 0);
        assertEquals(300, phone.hiScore());
    }

    @Test
    public void birdsComeFromScore700() {
        MathUtils.random.setSeed(1); // the first new tile brings a bird
        // A stored score of 700 with no cacti lets a bird come with the first new tile. The bird's
        // y must fall between 250 and 400.
        storePausedRun(700, 1);
        phone.start();
        phone.tap(700, 400);

        Array<Bird> birds = game("birdList");
        phone.waitFor("a bird", () -> birds.size > 0);
        assertTrue(birds.get(0).getY() >= 250 && birds.get(0).getY() <= 400);
    }

    @Test
    public void objectsFarPastLeftEdgeAreDropped() {
        phone.start();
        // postRunnable adds these on the GL thread, so the lists don't change in the middle of a
        // frame.
        Gdx.app.postRunnable(() -> {
            ((Array<Cloud>) game("cloudList")).addAll(new Cloud(-501, 300, Bird.WHOIS.PTERO), new Cloud(-499, 300, Bird.WHOIS.PTERO));
            ((Array<Cactus>) game("cactusList")).add(new Cactus(-501, Cactus.TYPE.STANDART));
            ((Array<Bird>) game("birdList")).add(new Bird(-501, 300, Bird.WHOIS.PTERO));
            ((Array<Path>) game("pathList")).add(new Path(-501));
        });
        // Each object at x -501 is dropped, but the cloud at -499 stays, so the drop line lies
        // between them. Dropping the extra tile leaves the usual five.
        phone.waitFrames(3);

        assertEquals(1, ((Array<?>) game("cloudList")).size);
        assertEquals(-499, ((Array<Cloud>) game("cloudList")).get(0).getX(), 0);
        assertEquals(0, ((Array<?>) game("cactusList")).size);
        assertEquals(0, ((Array<?>) game("birdList")).size);
        assertEquals(5, ((Array<?>) game("pathList")).size);
    }
}
