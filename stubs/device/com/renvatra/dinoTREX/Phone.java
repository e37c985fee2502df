/*
 * The start: the device stand-in as a program. It launches AndroidLauncher in Robolectric, gives
 * its GLSurfaceView an 800x480 window surface, so that Android's GL thread runs the libGDX backend,
 * and plays the actions of -Dplay, separated by ';':
 *   tap X Y       a touch at screen pixels (origin top left), held two frames
 *   space         the space key, held two frames
 *   wait MS       lets the app run
 *   home, open    to the background and back
 *   relaunch      the app closed and started again on its stored data
 *   signin NAME   startSignInIntent(), answered by the sign-in screen with that account
 * After each action it prints what the screen shows, read from the game since the stand-in GPU
 * draws nothing, and the activities the app started. The app's log goes to standard output.
 *   mvn -q test -Dtest=Phone -Dplay="tap 400 240; wait 3000"
 * Tests use its methods to drive the app.
 */
package com.renvatra.dinoTREX;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.renvatra.DinoLibGDX.GameStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher launcher;
    private GLSurfaceView view;
    private boolean inBackground = false;

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        start();
        System.out.println(screen());
        for (String action : System.getProperty("play", "").split(";")) {
            String[] words = action.trim().split("\\s+");
            switch (words[0]) {
                case "tap": tap(Integer.parseInt(words[1]), Integer.parseInt(words[2])); break;
                case "space": space(); break;
                case "wait": waitMs(Long.parseLong(words[1])); break;
                case "home": home(); break;
                case "open": open(); break;
                case "relaunch": relaunch(); break;
                case "signin": signIn(words[1]); break;
                case "": continue;
                default: throw new IllegalArgumentException("unknown action: " + action);
            }
            System.out.println(action.trim() + " -> " + screen());
        }
        close();
        System.out.println("Score preferences: " + prefs());
    }

    /** Launches the app as its host does and brings its window surface up. */
    public void start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        view = (GLSurfaceView) graphics().getView();
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, 800, 480);
        waitFrames(1);
    }

    /**
     * Lets the app run; meanwhile the main looper runs what the app posts there, with the system
     * clock kept in step with the time that passes.
     */
    public void waitMs(long ms) {
        long start = System.currentTimeMillis();
        long last = start;
        while (last < start + ms) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    /** Waits at most ten seconds for the condition. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; " + screen());
            }
            waitMs(10);
        }
    }

    public void waitFrames(int frames) {
        long until = graphics().getFrameId() + frames;
        waitFor(frames + " frames", () -> graphics().getFrameId() >= until);
    }

    public void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        waitFrames(3);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        waitFrames(1);
    }

    public void space() {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        waitFrames(3);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE));
        waitFrames(1);
    }

    public void home() {
        controller.pause().stop();
        inBackground = true;
    }

    public void open() {
        controller.restart().resume();
        inBackground = false;
        waitFrames(2);
    }

    /** Closes the app, then starts it again on its stored data. */
    public void relaunch() {
        close();
        start();
    }

    public void close() {
        launcher.finish();
        if (!inBackground) {
            controller.pause().stop();
        }
        controller.destroy();
        inBackground = false;
    }

    /** Does the caller's part of sign-in and answers the sign-in screen with the account. */
    public void signIn(String account) {
        launcher.startSignInIntent();
        Intent signInScreen = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(signInScreen, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account));
    }

    public AndroidGraphics graphics() {
        return (AndroidGraphics) launcher.getGraphics();
    }

    public GameStatus status() {
        return (GameStatus) ReflectionHelpers.getField(launcher.game, "gameStatus");
    }

    public float score() {
        return (Float) ReflectionHelpers.getField(launcher.game, "score");
    }

    public int hiScore() {
        return (Integer) ReflectionHelpers.getField(launcher.game, "hiScore");
    }

    public Map<String, ?> prefs() {
        return launcher.getSharedPreferences("Score", Activity.MODE_PRIVATE).getAll();
    }

    public String screen() {
        String screen = "screen: " + status() + ", score " + (int) score() + ", hi " + hiScore()
                + (launcher.isSignedInGPG() ? ", cup" : "") + (launcher.isReadyAd() ? ", ad ready" : "");
        Intent started;
        while ((started = shadowOf(launcher).getNextStartedActivity()) != null) {
            screen += "; started " + started.getAction();
        }
        return screen;
    }
}
