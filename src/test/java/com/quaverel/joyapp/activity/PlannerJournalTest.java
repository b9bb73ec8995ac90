/*
 * Drives the journal and planner screens under Robolectric and checks what each screen shows
 * against the Table_journal and Table_planner rows for today's date. Each test reaches the screens
 * through a freshly built dashboard, so a reopened screen is always built from stored data. The
 * helpers open a screen by tapping a control and taking the activity it started, tap and then
 * idle, type one key at a time, and read back text, bullet drawables and single database values.
 * Typing alone must persist, because no test ever presses a save control.
 */
package com.quaverel.joyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.AutoDbOpenHelper;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The journal and the planner it opens: pages per date and page number, lines, bullets, arrows and controls. */
@RunWith(RobolectricTestRunner.class)
public class PlannerJournalTest {

    private static final int[] LINES = {R.id.et_notes, R.id.et_notes2, R.id.et_notes3, R.id.et_notes4, R.id.et_notes5,
            R.id.et_notes6, R.id.et_notes7, R.id.et_notes8, R.id.et_notes9, R.id.et_notes10, R.id.et_notesselfcare1,
            R.id.et_notesselfcare2, R.id.et_notesselfcare3, R.id.et_notesselfcare4, R.id.et_notesselfcare5,
            R.id.et_notesselfcare6, R.id.et_notesselfcare7, R.id.et_notesselfcare8, R.id.et_notesselfcare9,
            R.id.et_notesselfcare10, R.id.et_intentions};

    /**
     * Uses the same dd/MM/yyyy pattern as the date button text and the selectdate column, so one
     * value can be compared to both.
     */
    private final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    @Before
    public void setUp() {
        JoyHost.start();
    }

    @Test
    public void journalKeepsTextPerDateAndPage() throws Exception {
        Activity journal = journal();
        assertEquals(today, text(journal, R.id.btn_datej));
        // Typed on today's first page; imv_forwardnotebook then moves to another page of the same
        // date, which starts empty.
        type(journal, R.id.et_journal, "Morning pages");
        tap(journal, R.id.imv_forwardnotebook);
        assertEquals("", text(journal, R.id.et_journal));
        type(journal, R.id.et_journal, "Page one");
        // imv_forwardj changes the date, and the new date's page is empty.
        tap(journal, R.id.imv_forwardj);
        assertEquals("", text(journal, R.id.et_journal));
        // Coming back to today lands on the first page again, not on the page that was open before
        // the date changed, so the text is "Morning pages".
        tap(journal, R.id.imv_backj);
        assertEquals("Morning pages", text(journal, R.id.et_journal));
        tap(journal, R.id.imv_forwardnotebook);
        assertEquals("Page one", text(journal, R.id.et_journal));
        // A brand-new journal shows today's first page with its text, so the text was stored as it
        // was typed.
        assertEquals("Morning pages", text(journal(), R.id.et_journal));
    }

    @Test
    public void plannerOpensTodayAndSavesEveryLineAsTyped() throws Exception {
        Activity planner = planner();
        assertEquals(today, text(planner, R.id.btn_datej));
        for (int i = 0; i < LINES.length; i++) {
            type(planner, LINES[i], "line " + i);
        }
        // A line shows the dot bullet as soon as it has text, with no tap needed.
        assertEquals(R.drawable.dotele, bullet(planner, R.id.idtodoimage10));
        assertEquals(R.drawable.dotele, bullet(planner, R.id.idsalfcare10));
        // The tenth to-do line is stored in column texttod10 of today's row.
        assertEquals("line 9", stored("SELECT texttod10 FROM Table_planner WHERE selectdate=?", today));
        Activity reopened = planner();
        for (int i = 0; i < LINES.length; i++) {
            assertEquals("line " + i, text(reopened, LINES[i]));
        }
    }

    @Test
    public void tappingALineCyclesItsStateThroughAReload() throws Exception {
        Activity planner = planner();
        type(planner, R.id.et_notes, "Walk");
        // Starting from the dot bullet that typing sets, each tap moves slash, cross, dot, then
        // slash again, a cycle of three.
        int[] bullets = {R.drawable.slashele, R.drawable.crossele, R.drawable.dotele, R.drawable.slashele};
        for (int drawable : bullets) {
            tap(planner, R.id.et_notes);
            assertEquals(drawable, bullet(planner, R.id.idtodoimage1));
        }
        type(planner, R.id.et_notesselfcare10, "Bath");
        tap(planner, R.id.et_notesselfcare10);
        assertEquals("1 1", stored("SELECT texttodstate1 || ' ' || selfcarestate10 FROM Table_planner WHERE selectdate=?", today));

        Activity reopened = planner();
        // The reload restores each bullet from its stored state.
        assertEquals(R.drawable.slashele, bullet(reopened, R.id.idtodoimage1));
        assertEquals(R.drawable.slashele, bullet(reopened, R.id.idsalfcare10));
        // The cycle continues from the stored state, so one more tap gives cross, stored as 2.
        tap(reopened, R.id.et_notes);
        assertEquals(R.drawable.crossele, bullet(reopened, R.id.idtodoimage1));
        assertEquals("2", stored("SELECT texttodstate1 FROM Table_planner WHERE selectdate=?", today));
    }

    @Test
    public void aClearedLineStaysEmptyAfterReload() throws Exception {
        Activity planner = planner();
        type(planner, R.id.et_notes, "Read");
        tap(planner, R.id.et_notes);
        // Tapping the bullet image itself clears the line: the bullet is hidden and the text
        // emptied.
        tap(planner, R.id.idtodoimage1);
        assertEquals(0, bullet(planner, R.id.idtodoimage1));
        // An empty texttodo joined to state 0 gives " 0": a space with nothing before it.
        assertEquals(" 0", stored("SELECT texttodo || ' ' || texttodstate1 FROM Table_planner WHERE selectdate=?", today));

        // Deleted by keyboard, one character at a time.
        for (int line : new int[]{R.id.et_notes2, R.id.et_notesselfcare1}) {
            type(planner, line, "Tea");
            Editable text = ((EditText) planner.findViewById(line)).getText();
            while (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        }
        // Leaving today and coming back makes this same activity reload the date's data from the
        // database.
        tap(planner, R.id.imv_forwardj);
        tap(planner, R.id.imv_backj);
        Activity reopened = planner();
        // Both the reloaded screen and a newly opened one must show the cleared lines empty, with
        // no bullet.
        for (Activity screen : new Activity[]{planner, reopened}) {
            assertEquals("", text(screen, R.id.et_notes) + text(screen, R.id.et_notes2) + text(screen, R.id.et_notesselfcare1));
            assertEquals(0, bullet(screen, R.id.idtodoimage1));
        }
    }

    @Test
    public void pageRowsAreCreatedOnceAndPagingWraps() throws Exception {
        Activity planner = planner();
        type(planner, R.id.et_notes, "Page zero");
        // Going back from page 0 wraps round to page 90, which starts empty.
        tap(planner, R.id.id_img_back);
        assertEquals("", text(planner, R.id.et_notes));
        type(planner, R.id.et_notes, "Page ninety");
        // Going forward from page 90 wraps round to page 0.
        tap(planner, R.id.imv_forwardnotebook);
        assertEquals("Page zero", text(planner, R.id.et_notes));
        tap(planner, R.id.imv_forwardj);
        assertEquals("", text(planner, R.id.et_notes));
        // On the next date, going back reaches that date's page 90; imv_backj then returns to
        // today on page 0.
        tap(planner, R.id.id_img_back);
        tap(planner, R.id.imv_backj);
        assertEquals(today, text(planner, R.id.btn_datej));
        assertEquals("Page zero", text(planner, R.id.et_notes));
        // Reopening must not insert new rows, so each of today's pages 0 and 90 has exactly one
        // row.
        planner();
        assertEquals("1 1", stored("SELECT (SELECT count(*) FROM Table_planner WHERE selectdate=? AND pagenumber=0) || ' '"
                + " || (SELECT count(*) FROM Table_planner WHERE selectdate=? AND pagenumber=90)", today, today));
        assertEquals("Page ninety", stored("SELECT texttodo FROM Table_planner WHERE pagenumber=90 AND selectdate=?", today));

        // The journal wraps between pages 0 and 90 in the same way and also keeps one row per
        // page.
        Activity journal = journal();
        type(journal, R.id.et_journal, "Journal zero");
        tap(journal, R.id.id_img_back);
        type(journal, R.id.et_journal, "Journal ninety");
        tap(journal, R.id.imv_forwardnotebook);
        assertEquals("Journal zero", text(journal, R.id.et_journal));
        tap(journal, R.id.id_img_back);
        assertEquals("Journal ninety", text(journal, R.id.et_journal));
        journal();
        assertEquals("1 1", stored("SELECT (SELECT count(*) FROM Table_journal WHERE journalselectdate=? AND journalpagenumber=0) || ' '"
                + " || (SELECT count(*) FROM Table_journal WHERE journalselectdate=? AND journalpagenumber=90)", today, today));
    }

    @Test
    public void controlsOpenPlannerJournalHomeAndInfo() throws Exception {
        Activity journal = journal();
        // btn_planner on the journal opens PlannerActivity.
        Activity planner = open(journal, R.id.btn_planner);
        assertEquals(PlannerActivity.class, planner.getClass());
        // Both screens have the same home and info controls: home opens DashBoard, and imv_info
        // shows the info layout and then hides it again.
        for (Activity screen : new Activity[]{journal, planner}) {
            assertEquals(DashBoard.class, open(screen, R.id.imv_home).getClass());
            View info = screen.findViewById(R.id.info_mgs_layout);
            tap(screen, R.id.imv_info);
            assertEquals(View.VISIBLE, info.getVisibility());
            tap(screen, R.id.imv_info);
            assertEquals(View.GONE, info.getVisibility());
        }
        tap(planner, R.id.btn_journal);
        // btn_journal does not start a new screen: it finishes the planner, which leaves the
        // journal that opened it.
        assertTrue(planner.isFinishing());
    }

    private Activity journal() throws Exception {
        // A new dashboard is built and set up each time; imv_first3 opens the journal from it.
        return open(Robolectric.buildActivity(DashBoard.class).setup().get(), R.id.imv_first3);
    }

    private Activity planner() throws Exception {
        return open(journal(), R.id.btn_planner);
    }

    /** Taps the control and opens the screen it started. */
    private static Activity open(Activity screen, int id) throws Exception {
        tap(screen, id);
        // Takes the activity that this screen started, so each call returns a new instance.
        return JoyHost.next(screen, 100);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Each tap is followed by JoyHost.idle(1000) before the caller reads the screen or the
        // database.
        JoyHost.idle(1000);
    }

    /** Types the text one key at a time. */
    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        // Appending one character at a time fires the field's text watchers for each key, as real
        // typing would, unlike a single setText.
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    private static String text(Activity screen, int id) {
        // The cast to TextView covers both the date button and the edit fields.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The drawable the line's bullet shows, 0 when hidden. */
    private static int bullet(Activity screen, int id) {
        ImageView image = screen.findViewById(id);
        // Any visibility other than VISIBLE, whether INVISIBLE or GONE, gives 0; otherwise the
        // shadow reports the resource the drawable was loaded from.
        return image.getVisibility() == View.VISIBLE ? shadowOf(image.getDrawable()).getCreatedFromResId() : 0;
    }

    private static String stored(String sql, String... args) {
        // A new helper on the application context reads the same database the screens write; only
        // the first column of the first row is returned, and null when no row matches.
        try (Cursor cursor = new AutoDbOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
