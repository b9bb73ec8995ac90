/*
 * Checks that AppPrefs falls back to defaults, that stored values are visible through a new
 * instance on the same context, and that clearAll brings the defaults back.
 */
package app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void defaultsLanguageAndClearAll() {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(context);
        // A key never set reads as an empty string.
        assertEquals("", prefs.getString("username"));
        assertEquals("en", prefs.getLanguage());

        prefs.setLanguage("es");
        prefs.setString("username", "ana");
        prefs.setBoolean("password", true);
        // A fresh instance sees "es", so the value is stored in the preferences rather than held
        // in the object.
        assertEquals("es", new AppPrefs(context).getLanguage());
        assertEquals("ana", prefs.readString("username"));
        assertTrue(prefs.getBoolean("password"));

        prefs.clearAll();
        // clearAll also removes the language, so it reads as "en" again.
        assertEquals("en", prefs.getLanguage());
        assertEquals("", prefs.getString("username"));
    }
}
