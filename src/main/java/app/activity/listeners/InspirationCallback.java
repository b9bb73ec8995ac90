/*
 * Holds the InspirationActivity for use as a ScreenshotSharer share callback; it adds no methods
 * of its own.
 */
package app.activity.listeners;

import app.sharing.ScreenshotSharer;

import com.quaverel.joyapp.activity.InspirationActivity;

public class InspirationCallback implements ScreenshotSharer.ShareCallback {
    public final InspirationActivity activity;

    public InspirationCallback(InspirationActivity activity) {
        this.activity = activity;
    }
}
