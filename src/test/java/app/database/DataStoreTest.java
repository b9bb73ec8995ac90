/*
 * Exercises DataStore against a Robolectric application context. It inserts rows for two users and
 * for one chakra id, then checks what each lookup, counter and update returns. The cursors are
 * read without being moved first, so the test also requires each query to return its cursor
 * already on its first row.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataStore's rules as its comments state them: moods per user and date, chakra notes per id, the profile image. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    @Test
    public void moodsChakrasAndProfileImageFollowTheirKeys() {
        // open returns the store itself, so it can be opened and assigned in one expression.
        DataStore store = new DataStore(RuntimeEnvironment.getApplication()).open();

        // Moods: found by user and exact date; an update rewrites that user's row of the date and counts it.
        store.insertMood("1", "u1", "01/March/2026");
        store.insertMood("5", "u1", "02/March/2026");
        store.insertMood("3", "u2", "03/March/2026");
        // The lookup returns a count, so 1 means the user has exactly one mood on that date.
        assertEquals(1, store.hasMoodForDate("u1", "01/March/2026"));
        assertEquals(0, store.hasMoodForDate("u2", "01/March/2026"));
        // Dates match as exact text, so "1/March/2026" does not find the row saved as
        // "01/March/2026".
        assertEquals(0, store.hasMoodForDate("u1", "1/March/2026"));
        assertEquals(1, store.updateMoodDate("2", "u1", "01/March/2026"));
        // An update for a date with no row changes nothing and inserts nothing, so it returns 0.
        assertEquals(0, store.updateMoodDate("2", "u1", "04/March/2026"));
        Cursor moods = store.queryMoodsByUser("u1");
        assertEquals(2, moods.getCount());
        // The first row is the updated 01/March row, and its mood is now "2"; u2's row was left
        // untouched.
        assertEquals("2", moods.getString(moods.getColumnIndex("mood_id")));
        assertEquals("01/March/2026", moods.getString(moods.getColumnIndex("date")));
        moods.close();
        Cursor other = store.queryMoodsByUser("u2");
        assertEquals("3", other.getString(other.getColumnIndex("mood_id")));
        other.close();

        // Chakra notes: one column per update, on the rows of that id; 0 means no row yet.
        assertEquals(0, store.hasChakra("c1"));
        // Updating before any insert changes 0 rows and does not create the id.
        assertEquals(0, store.updateHeartText("c1", "open"));
        store.insertChakras("c1", "crown", "eye", "throat", "heart", "solar", "sacral", "root");
        assertEquals(1, store.hasChakra("c1"));
        assertEquals(1, store.updateHeartText("c1", "open"));
        assertEquals(1, store.updateTootText("c1", "grounded"));
        Cursor chakra = store.getChakra("c1");
        assertEquals("crown", chakra.getString(chakra.getColumnIndex("crown_text")));
        assertEquals("open", chakra.getString(chakra.getColumnIndex("heart_text")));
        // The column names are used exactly as DataStore spells them.
        assertEquals("solar", chakra.getString(chakra.getColumnIndex("soalar_text")));
        assertEquals("grounded", chakra.getString(chakra.getColumnIndex("toot_text")));
        chakra.close();
        // A second insert for the same id adds a row instead of replacing the first one, so the
        // next update changes 2 rows.
        store.insertChakras("c1", "", "", "", "", "", "", "");
        assertEquals(2, store.updateCrownText("c1", "both"));
        Cursor both = store.getChakra("c1");
        assertEquals(2, both.getCount());
        both.close();

        // Profile image: the cursor sits on the user's row; no row gives an empty cursor.
        store.insertProfileImage("u1", "file:///me.png");
        Cursor image = store.getProfileImage("u1");
        assertEquals("file:///me.png", image.getString(image.getColumnIndex("image_bitmap")));
        image.close();
        Cursor none = store.getProfileImage("u2");
        // An unknown user gives an empty cursor, not null.
        assertEquals(0, none.getCount());
        none.close();
    }
}
