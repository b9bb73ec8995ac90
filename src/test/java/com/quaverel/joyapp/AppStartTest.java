/*
 * Opens the launcher screen and follows each screen it hands over to until none follows, then
 * checks where the chain ends.
 */
package com.quaverel.joyapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app: the manifest's launcher, then each screen it opens, printed and saved under target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void start() throws Exception {
        JoyHost.start();
        Activity screen = JoyHost.open(JoyHost.launcherIntent(), 3500);
        Activity last = screen;
        // JoyHost.next waits up to 3500 ms for a screen to follow, and the loop stops when it
        // returns null.
        while (screen != null) {
            last = screen;
            screen = JoyHost.next(screen, 3500);
        }
        // The chain must end at the login screen.
        assertEquals("LoginActivity", last.getClass().getSimpleName());
    }
}
