package com.renvatra.dinoTREX;

import android.content.SharedPreferences;

import com.renvatra.DinoLibGDX.GameStatus;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app through Phone, the device stand-in, and closes it after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {

    protected final Phone phone = new Phone();

    @After
    public void closeApp() {
        phone.close();
    }

    /** The messages the app and the stand-ins logged under the tag. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The "Score" preferences, before the app starts or while it runs. */
    protected static SharedPreferences scorePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Score", 0);
    }

    /**
     * Stores a paused run as pause() writes it: the five tiles from x 0, one cactus of the type at
     * each x given, the score, and the dino standing at (50, 100).
     */
    protected static void storePausedRun(float score, int cactusType, float... cactusX) {
        SharedPreferences.Editor run = scorePrefs().edit().putBoolean("gamePause", true).putInt("pathSize", 5);
        for (int i = 0; i < 5; i++) {
            run.putFloat("path" + i, i * 240);
        }
        run.putInt("cactusSize", cactusX.length);
        for (int i = 0; i < cactusX.length; i++) {
            run.putFloat("cactusX" + i, cactusX[i]).putInt("cactusType" + i, cactusType);
        }
        run.putInt("birdSize", 0).putFloat("score", score).putFloat("dinoX", 50).putFloat("dinoY", 100).commit();
    }

    /**
     * Taps a run stored with its cactus just ahead of the dino, storePausedRun(score, 1, 100), into
     * it. The first running frame meets it, however long that frame takes.
     */
    protected void crash() {
        phone.tap(700, 400);
        phone.waitFor("a crash", () -> phone.status() == GameStatus.Collapse);
    }

    @SuppressWarnings("unchecked")
    protected <T> T game(String field) {
        return (T) ReflectionHelpers.getField(phone.launcher.game, field);
    }
}
