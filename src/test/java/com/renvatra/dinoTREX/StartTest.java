/*
 * Checks that a launch reaches the start screen with score 0 and logs the Start Game analytics
 * event. It also checks that the app asks for the phone state and storage permissions in that
 * order, and that the first PushUtils log line reports registration.
 */
package com.renvatra.dinoTREX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.renvatra.DinoLibGDX.GameStatus;

import org.junit.Test;

import java.util.Arrays;

public class StartTest extends GameCase {

    @Test
    public void hostStartReachesStartScreen() {
        phone.start();

        assertEquals(GameStatus.NewGame, phone.status());
        assertEquals(0, phone.score(), 0);
        assertTrue(logs("FirebaseAnalytics").contains("select_content Game: Start Game"));
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(phone.launcher).getLastRequestedPermission().requestedPermissions));
        assertTrue(logs("PushUtils").get(0).contains("registered"));
    }
}
