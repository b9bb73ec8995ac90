/*
 * Holds the writes and reads behind the goal and planner screens, all run on the one writable
 * database that db hands out, which r also calls. Goal-item updates change one column of a
 * goalitem or goalitemlong row found by its id. Sort-term methods find a row by its goal
 * (baseposition) and slot number, and both deletes renumber the later slots of that goal. Planner
 * methods test for, create and load a page by date and page number, then edit one column at a time
 * by the row's id.
 */
package app.data.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.AutoDbOpenHelper;
import app.model.PlannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Localized contexts and the goal-item and planner rows of AUTODB.DB. Values are bound as
 * arguments; cursors handed out stay open.
 */
public final class AppUtils {

    /**
     * The cached helper and the context it was opened for; db compares that context by identity
     * and swaps in a new helper when they differ.
     */
    private static AutoDbOpenHelper helper;
    private static Context helperContext;

    private AppUtils() {
    }

    /**
     * One writable database per application context.
     */
    static synchronized SQLiteDatabase db(Context context) {
        // Caching under the application context lets activities that pass themselves share one
        // helper; a context whose getApplicationContext is null is cached as it is.
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        // A call with a different context replaces the helper, so the handle follows the latest
        // context rather than the first; synchronized keeps two threads from building two helpers
        // at once.
        if (helper == null || helperContext != app) {
            helper = new AutoDbOpenHelper(app);
            helperContext = app;
        }
        // SQLiteOpenHelper opens the database on the first call and returns the same open database
        // afterwards, so calling db for every query reopens nothing.
        return helper.getWritableDatabase();
    }

    /**
     * The context in the language stored in the preferences (English by default).
     */
    public static Context getLocalizedContext(Context context) {
        // Reads the language key with English as the fallback, then builds a context whose
        // configuration uses it; applyLanguage also sets the process-wide default locale along the
        // way.
        return r.applyLanguage(context, r.getLanguage(context, "en"));
    }

    // ---- goalitem / goalitemlong ----

    public static void updateGoalItemStatus(Context context, String itemId, String status) {
        // Writes only completestatus of the row whose item_auto_id matches; an id that matches
        // nothing changes no row and raises no error, since the update count is ignored.
        ContentValues values = new ContentValues();
        values.put("completestatus", status);
        db(context).update("goalitem", values, "item_auto_id=?", new String[]{itemId});
    }

    public static void updateGoalItemText(Context context, String itemId, String text) {
        ContentValues values = new ContentValues();
        values.put("item_text", text);
        db(context).update("goalitem", values, "item_auto_id=?", new String[]{itemId});
    }

    /**
     * Works like the goalitem updates but on goalitemlong, whose columns carry a long suffix,
     * including the id item_auto_id_long.
     */
    public static void updateGoalItemLongStatus(Context context, String itemId, String status) {
        ContentValues values = new ContentValues();
        values.put("completestatuslong", status);
        db(context).update("goalitemlong", values, "item_auto_id_long=?", new String[]{itemId});
    }

    public static void updateGoalItemLongText(Context context, String itemId, String text) {
        ContentValues values = new ContentValues();
        values.put("item_textlong", text);
        db(context).update("goalitemlong", values, "item_auto_id_long=?", new String[]{itemId});
    }

    // ---- table_sort_term_goal_item / table_sort_term_goal_item2 ----

    public static void updateSortTermStatus(Context context, String slot, String checked, String basePosition) {
        // Slot and goal together pick the row; if that pair appears more than once, every such row
        // gets the new checked state.
        ContentValues values = new ContentValues();
        values.put("checkedstatus", checked);
        db(context).update("table_sort_term_goal_item", values,
                "jshort_term_position=? AND baseposition=?", new String[]{slot, basePosition});
    }

    /**
     * Mirrors updateSortTermStatus for the second table, whose columns all end in 2.
     */
    public static void updateSortTermStatus2(Context context, String slot, String checked, String basePosition) {
        ContentValues values = new ContentValues();
        values.put("checkedstatus2", checked);
        db(context).update("table_sort_term_goal_item2", values,
                "jshort_term_position2=? AND baseposition2=?", new String[]{slot, basePosition});
    }

    /**
     * COUNT(*) always yields one row, so the 0 branch is only a guard and the result is the number
     * of rows for that slot and goal.
     */
    public static int countSortTermGoalItem2(Context context, String slot, String basePosition) {
        Cursor cursor = db(context).rawQuery(
                "SELECT COUNT(*) FROM table_sort_term_goal_item2 WHERE jshort_term_position2=? AND baseposition2=?",
                new String[]{slot, basePosition});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Text and status go in one update, so a failed write leaves both old values rather than one
     * of each.
     */
    public static void updateSortTermNoteText2(Context context, String slot, String text, String status, String basePosition) {
        ContentValues values = new ContentValues();
        values.put("short_term_note_text2", text);
        values.put("short_term_status2", status);
        db(context).update("table_sort_term_goal_item2", values,
                "jshort_term_position2=? AND baseposition2=?", new String[]{slot, basePosition});
    }

    /**
     * Adds a row without checking for one at the same slot and goal; auto_shortterm_id2, the id
     * deleteSortTermGoalItem2 finds rows by, is not supplied here and is left to the table.
     */
    public static void insertSortTermItem2(Context context, String slot, String text, String userId, String status,
                                           String basePosition, String checkedTextStatus, String checkedStatus) {
        ContentValues values = new ContentValues();
        values.put("jshort_term_position2", slot);
        values.put("short_term_note_text2", text);
        values.put("useridsortterm2", userId);
        values.put("short_term_status2", status);
        values.put("baseposition2", basePosition);
        values.put("checkedtextstatus2", checkedTextStatus);
        values.put("checkedstatus2", checkedStatus);
        db(context).insert("table_sort_term_goal_item2", null, values);
    }

    /**
     * The goal (basePosition) comes first and the slot last, the reverse of updateSortTermNoteText2.
     */
    public static void updateSortTermNoteText(Context context, String basePosition, String text, String status, String slot) {
        // Every row of that goal and slot gets the same text and status; a pair with no row stays
        // absent, since nothing is inserted.
        ContentValues values = new ContentValues();
        values.put("short_term_note_text", text);
        values.put("short_term_status", status);
        db(context).update("table_sort_term_goal_item", values,
                "baseposition=? AND jshort_term_position=?", new String[]{basePosition, slot});
    }

    /**
     * The loaders read a goal's slots 0..n-1, so the slots after the deleted one move up one.
     */
    public static void deleteSortTermGoalItem(Context context, String basePosition, String slot) {
        // The delete must come before the shift: shifted first, the next slot would take the
        // deleted number and be deleted with it. For goal 3 with slots 0..3, deleting slot 1
        // removes row 1, and rows 2 and 3 become 1 and 2.
        db(context).delete("table_sort_term_goal_item",
                "baseposition=? AND jshort_term_position=?", new String[]{basePosition, slot});
        // CAST compares slots as numbers; compared as text, "10" sorts before "2", so slot 10
        // would not move when slot 2 is deleted.
        db(context).execSQL("UPDATE table_sort_term_goal_item SET jshort_term_position=jshort_term_position-1"
                + " WHERE baseposition=? AND CAST(jshort_term_position AS INTEGER)>CAST(? AS INTEGER)", new Object[]{basePosition, slot});
    }

    public static void deleteSortTermGoalItem2(Context context, String itemId) {
        // Here the shift runs first, because both subqueries find the goal and slot through the
        // row being deleted; after the delete they would give NULL and nothing would move. The row
        // itself is not shifted, since its slot is not greater than itself. For a goal with slots
        // 0..2, deleting the id of slot 0 turns slots 1 and 2 into 0 and 1, then removes the row.
        db(context).execSQL("UPDATE table_sort_term_goal_item2 SET jshort_term_position2=jshort_term_position2-1 WHERE baseposition2="
                + "(SELECT baseposition2 FROM table_sort_term_goal_item2 WHERE auto_shortterm_id2=?) AND CAST(jshort_term_position2 AS INTEGER)>"
                + "(SELECT CAST(jshort_term_position2 AS INTEGER) FROM table_sort_term_goal_item2 WHERE auto_shortterm_id2=?)", new Object[]{itemId, itemId});
        db(context).delete("table_sort_term_goal_item2", "auto_shortterm_id2=?", new String[]{itemId});
    }

    // ---- Table_planner ----

    /**
     * 1 when a page is stored for that date and page number, else 0.
     */
    public static int hasPlannerPage(Context context, String date, int page) {
        // Matches date and page only, so a page stored under any user id counts; the page number
        // is bound as its decimal string.
        Cursor cursor = db(context).rawQuery("SELECT id FROM Table_planner WHERE selectdate=? AND pagenumber=?",
                new String[]{date, String.valueOf(page)});
        try {
            return cursor.getCount() > 0 ? 1 : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * A new page with empty texts and every state 0.
     */
    public static void insertPlannerPage(Context context, String userId, String date, int page) {
        // Every text column starts as an empty string and every state as 0, so queryPlannerEntries
        // reads no NULLs from a new row; id is left to the table.
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("selectdate", date);
        values.put("pagenumber", page);
        values.put("texttodo", "");
        for (int i = 2; i <= 9; i++) {
            values.put("texttodo" + i, "");
        }
        values.put("texttod10", "");
        values.put("selfcare", "");
        for (int i = 2; i <= 10; i++) {
            values.put("selfcare" + i, "");
        }
        values.put("intention", "");
        // State columns run 1..10 with no unsuffixed one, so one loop writes texttodstate1..10 and
        // selfcarestate1..10, 20 columns in all.
        for (int i = 1; i <= 10; i++) {
            values.put("texttodstate" + i, 0);
            values.put("selfcarestate" + i, 0);
        }
        // No check is made here for an existing page with that date and number; hasPlannerPage
        // answers that.
        db(context).insert("Table_planner", null, values);
    }

    /**
     * The pages of that user, date and page number. Each row fills a PlannerModel column by
     * column in the order its fields are declared (column 1 into userId, column 2 into
     * plannerTodo and so on), which is the order the planner screen reads them in.
     */
    public static List<PlannerModel> queryPlannerEntries(Context context, String userId, String date, int page) {
        List<PlannerModel> entries = new ArrayList<>();
        // SELECT * returns columns in table order, and the indexes below depend on it; an added or
        // reordered column shifts every index after it. ORDER BY id returns duplicate pages lowest
        // id first, and no match gives an empty list.
        Cursor cursor = db(context).rawQuery(
                "SELECT * FROM Table_planner WHERE userid=? AND selectdate=? AND pagenumber=? ORDER BY id",
                new String[]{userId, date, String.valueOf(page)});
        try {
            while (cursor.moveToNext()) {
                PlannerModel m = new PlannerModel();
                // Column 0 is the row id that the update methods below take.
                m.plannerId = cursor.getInt(0);
                m.userId = cursor.getString(1);
                m.plannerTodo = cursor.getString(2);
                m.plannerTodo2 = cursor.getString(3);
                m.plannerTodo3 = cursor.getString(4);
                m.plannerTodo4 = cursor.getString(5);
                m.plannerTodo5 = cursor.getString(6);
                m.plannerTodo6 = cursor.getString(7);
                m.plannerTodo7 = cursor.getString(8);
                m.plannerTodo8 = cursor.getString(9);
                m.plannerTodo9 = cursor.getString(10);
                m.plannerTodo10 = cursor.getString(11);
                m.plannerSelfcare = cursor.getString(12);
                m.plannerSelfcare2 = cursor.getString(13);
                m.plannerSelfcare3 = cursor.getString(14);
                m.plannerSelfcare4 = cursor.getString(15);
                m.plannerSelfcare5 = cursor.getString(16);
                m.plannerSelfcare6 = cursor.getString(17);
                m.plannerSelfcare7 = cursor.getString(18);
                m.plannerSelfcare8 = cursor.getString(19);
                m.plannerSelfcare9 = cursor.getString(20);
                m.plannerSelfcare10 = cursor.getString(21);
                m.plannerIntension = cursor.getString(22);
                m.plannerSelectedDate = cursor.getString(23);
                m.plannerPageNo = cursor.getInt(24);
                // States are read as int; a page fresh from insertPlannerPage reads 0 for each.
                m.todoState1 = cursor.getInt(25);
                m.todoState2 = cursor.getInt(26);
                m.todoState3 = cursor.getInt(27);
                m.todoState4 = cursor.getInt(28);
                m.todoState5 = cursor.getInt(29);
                m.todoState6 = cursor.getInt(30);
                m.todoState7 = cursor.getInt(31);
                m.todoState8 = cursor.getInt(32);
                m.todoState9 = cursor.getInt(33);
                m.todoState10 = cursor.getInt(34);
                m.selfcareState1 = cursor.getInt(35);
                m.selfcareState2 = cursor.getInt(36);
                m.selfcareState3 = cursor.getInt(37);
                m.selfcareState4 = cursor.getInt(38);
                m.selfcareState5 = cursor.getInt(39);
                m.selfcareState6 = cursor.getInt(40);
                m.selfcareState7 = cursor.getInt(41);
                m.selfcareState8 = cursor.getInt(42);
                m.selfcareState9 = cursor.getInt(43);
                m.selfcareState10 = cursor.getInt(44);
                entries.add(m);
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    /**
     * 1 when a page with that id is stored, else 0.
     */
    public static int hasPlannerId(Context context, int id) {
        // Checks the id alone, whatever the user, date or page; a 1 means the update methods below
        // will find a row.
        Cursor cursor = db(context).rawQuery("SELECT id FROM Table_planner WHERE id=?",
                new String[]{String.valueOf(id)});
        try {
            return cursor.getCount() > 0 ? 1 : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Rows are found by id alone; an id with no row changes nothing and reports nothing, since the
     * update count is dropped.
     */
    private static void updatePlanner(Context context, int id, String column, String text) {
        ContentValues values = new ContentValues();
        values.put(column, text);
        db(context).update("Table_planner", values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * This overload is chosen by the int argument and stores the state as an integer.
     */
    private static void updatePlanner(Context context, int id, String column, int state) {
        ContentValues values = new ContentValues();
        values.put(column, state);
        db(context).update("Table_planner", values, "id=?", new String[]{String.valueOf(id)});
    }

    public static void updatePlannerTodoText(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo", text);
    }

    public static void updatePlannerTodo2(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo2", text);
    }

    public static void updatePlannerTodo3(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo3", text);
    }

    public static void updatePlannerTodo4(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo4", text);
    }

    public static void updatePlannerTodo5(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo5", text);
    }

    public static void updatePlannerTodo6(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo6", text);
    }

    public static void updatePlannerTodo7(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo7", text);
    }

    public static void updatePlannerTodo8(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo8", text);
    }

    public static void updatePlannerTodo9(Context context, int id, String text) {
        updatePlanner(context, id, "texttodo9", text);
    }

    public static void updatePlannerTodoText10(Context context, int id, String text) {
        updatePlanner(context, id, "texttod10", text);
    }

    public static void updatePlannerSelfcare(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare", text);
    }

    public static void updatePlannerSelfcare2(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare2", text);
    }

    public static void updatePlannerSelfcare3(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare3", text);
    }

    public static void updatePlannerSelfcare4(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare4", text);
    }

    public static void updatePlannerSelfcare5(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare5", text);
    }

    public static void updatePlannerSelfcare6(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare6", text);
    }

    public static void updatePlannerSelfcare7(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare7", text);
    }

    public static void updatePlannerSelfcare8(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare8", text);
    }

    public static void updatePlannerSelfcare9(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare9", text);
    }

    public static void updatePlannerSelfcare10(Context context, int id, String text) {
        updatePlanner(context, id, "selfcare10", text);
    }

    public static void updatePlannerIntention(Context context, int id, String text) {
        updatePlanner(context, id, "intention", text);
    }

    public static void updatePlannerTodoState1(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate1", state);
    }

    public static void updatePlannerTodoState2(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate2", state);
    }

    public static void updatePlannerTodoState3(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate3", state);
    }

    public static void updatePlannerTodoState4(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate4", state);
    }

    public static void updatePlannerTodoState5(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate5", state);
    }

    public static void updatePlannerTodoState6(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate6", state);
    }

    public static void updatePlannerTodoState7(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate7", state);
    }

    public static void updatePlannerTodoState8(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate8", state);
    }

    public static void updatePlannerTodoState9(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate9", state);
    }

    public static void updatePlannerTodoState10(Context context, int id, int state) {
        updatePlanner(context, id, "texttodstate10", state);
    }

    /**
     * Self-care states follow the same 1..10 numbering in the selfcarestate columns.
     */
    public static void updatePlannerSelfcareState1(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate1", state);
    }

    public static void updatePlannerSelfcareState2(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate2", state);
    }

    public static void updatePlannerSelfcareState3(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate3", state);
    }

    public static void updatePlannerSelfcareState4(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate4", state);
    }

    public static void updatePlannerSelfcareState5(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate5", state);
    }

    public static void updatePlannerSelfcareState6(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate6", state);
    }

    public static void updatePlannerSelfcareState7(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate7", state);
    }

    public static void updatePlannerSelfcareState8(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate8", state);
    }

    public static void updatePlannerSelfcareState9(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate9", state);
    }

    /**
     * Each setter writes one column, so saving a whole page takes one call per field, each its own
     * update.
     */
    public static void updatePlannerSelfcareState10(Context context, int id, int state) {
        updatePlanner(context, id, "selfcarestate10", state);
    }
}
