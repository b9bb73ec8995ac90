package app.data.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import app.model.ColorWithTextGoalsModel;
import app.model.ColorWithTextModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The purchase check, the app language, argument checks, picked-image paths and the goal rows of
 * AUTODB.DB (same database as AppUtils). Values are bound as arguments; cursors handed out stay
 * open and are read by column index.
 */
public final class r {

    private r() {
    }

    // ---- purchase, language ----

    /**
     * Premium: true only while prefs "purchaseexpdate" holds a dd/MM/yyyy date that is today or
     * later. An empty or unreadable value is not premium.
     */
    public static boolean a(Context context) {
        String expiry = context.getSharedPreferences("adabyrinku", Context.MODE_PRIVATE)
                .getString("purchaseexpdate", "");
        if (expiry == null || expiry.isEmpty()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date end = format.parse(expiry, position);
        if (end == null || position.getIndex() != expiry.length()) {
            return false;
        }
        Date today = format.parse(format.format(new Date()), new ParsePosition(0));
        return !today.after(end);
    }

    /**
     * The context in the language stored in the preferences (English by default).
     */
    public static Context getLocalizedContext(Context context) {
        return AppUtils.getLocalizedContext(context);
    }

    /**
     * Makes lang the default locale and returns a context whose configuration uses it.
     */
    public static Context applyLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * The stored language (the key AppPrefs.getLanguage reads), or def when none is stored.
     */
    public static String getLanguage(Context context, String def) {
        return context.getSharedPreferences("adabyrinku", Context.MODE_PRIVATE).getString("language", def);
    }

    // ---- picked images ----

    /**
     * A file path for a picked image: the path of a file Uri, or a copy of the content in the
     * app's pictures (or cache) directory.
     */
    public static String getImagePath(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    public static String getPath(Uri uri) {
        return uri.getPath();
    }

    // ---- argument checks ----

    public static void checkArgument(boolean ok, Object message) {
        if (!ok) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Uri parseUri(String uri) throws UnsupportedEncodingException {
        return Uri.parse(uri);
    }

    // ---- goal screen: Shortierm_data(_long) and goalitem(long) ----

    public static void insertShortTermGoal(Context context, String text, String position, String color, String userId) {
        ContentValues values = new ContentValues();
        values.put("shorttermtext", text);
        values.put("shorttermposition", position);
        values.put("backcolorcodes", color);
        values.put("user_id", userId);
        AppUtils.db(context).insert("Shortierm_data", null, values);
    }

    public static Cursor queryShortTermGoals(Context context) {
        return AppUtils.db(context).rawQuery("SELECT * FROM Shortierm_data ORDER BY auto_shortterm_id", null);
    }

    public static void insertLongTermGoal(Context context, String text, String position, String color, String userId) {
        ContentValues values = new ContentValues();
        values.put("shorttermtext_long", text);
        values.put("shorttermposition_long", position);
        values.put("backcolorcodes_long", color);
        values.put("user_id_long", userId);
        AppUtils.db(context).insert("Shortierm_data_long", null, values);
    }

    public static Cursor queryLongTermGoals(Context context) {
        return AppUtils.db(context).rawQuery("SELECT * FROM Shortierm_data_long ORDER BY auto_shortterm_id_long", null);
    }

    public static Cursor queryShortTermGoalAt(Context context, String userId, String position) {
        return AppUtils.db(context).rawQuery("SELECT * FROM Shortierm_data WHERE user_id=? AND shorttermposition=?",
                new String[]{userId, position});
    }

    public static Cursor queryLongTermGoalAt(Context context, String userId, String position) {
        return AppUtils.db(context).rawQuery(
                "SELECT * FROM Shortierm_data_long WHERE user_id_long=? AND shorttermposition_long=?",
                new String[]{userId, position});
    }

    public static void insertGoalItem(Context context, String goalId, String userId, String text, String status) {
        ContentValues values = new ContentValues();
        values.put("shrottermid", goalId);
        values.put("user_id", userId);
        values.put("item_text", text);
        values.put("completestatus", status);
        AppUtils.db(context).insert("goalitem", null, values);
    }

    public static void insertGoalItemLong(Context context, String goalId, String userId, String text, String status) {
        ContentValues values = new ContentValues();
        values.put("shrottermidlong", goalId);
        values.put("user_idlong", userId);
        values.put("item_textlong", text);
        values.put("completestatuslong", status);
        AppUtils.db(context).insert("goalitemlong", null, values);
    }

    public static Cursor queryGoalItems(Context context, String goalId) {
        return AppUtils.db(context).rawQuery("SELECT * FROM goalitem WHERE shrottermid=? ORDER BY item_auto_id",
                new String[]{goalId});
    }

    public static Cursor queryGoalItemsLong(Context context, String goalId) {
        return AppUtils.db(context).rawQuery(
                "SELECT * FROM goalitemlong WHERE shrottermidlong=? ORDER BY item_auto_id_long",
                new String[]{goalId});
    }

    public static void updateShortTermGoal(Context context, String goalId, String text, String color, String position) {
        ContentValues values = new ContentValues();
        values.put("shorttermtext", text);
        values.put("backcolorcodes", color);
        values.put("shorttermposition", position);
        AppUtils.db(context).update("Shortierm_data", values, "auto_shortterm_id=?", new String[]{goalId});
    }

    public static void updateLongTermGoal(Context context, String goalId, String text, String color, String position) {
        ContentValues values = new ContentValues();
        values.put("shorttermtext_long", text);
        values.put("backcolorcodes_long", color);
        values.put("shorttermposition_long", position);
        AppUtils.db(context).update("Shortierm_data_long", values, "auto_shortterm_id_long=?", new String[]{goalId});
    }

    public static void updateGoalItemText(Context context, String itemId, String text) {
        AppUtils.updateGoalItemText(context, itemId, text);
    }

    public static void updateGoalItemLongText(Context context, String itemId, String text) {
        AppUtils.updateGoalItemLongText(context, itemId, text);
    }

    // ---- horizontal goal screen: table_text_color(2) and table_sort_term_goal_item(2) ----

    public static List<ColorWithTextGoalsModel> queryColorGoals(Context context, String userId) {
        List<ColorWithTextGoalsModel> goals = new ArrayList<>();
        Cursor cursor = AppUtils.db(context).rawQuery("SELECT * FROM table_text_color WHERE userid=? ORDER BY auto_sid",
                new String[]{userId});
        try {
            while (cursor.moveToNext()) {
                ColorWithTextGoalsModel goal = new ColorWithTextGoalsModel();
                goal.colorId = cursor.getInt(0);
                goal.userId = cursor.getString(1);
                goal.textName = cursor.getString(2);
                goal.textColor = cursor.getInt(3);
                goals.add(goal);
            }
        } finally {
            cursor.close();
        }
        return goals;
    }

    public static List<ColorWithTextModel> queryLongColorGoals(Context context, String userId) {
        List<ColorWithTextModel> goals = new ArrayList<>();
        Cursor cursor = AppUtils.db(context).rawQuery("SELECT * FROM table_text_color2 WHERE userid2=? ORDER BY auto_sid2",
                new String[]{userId});
        try {
            while (cursor.moveToNext()) {
                ColorWithTextModel goal = new ColorWithTextModel();
                goal.colorId = cursor.getInt(0);
                goal.userId = cursor.getString(1);
                goal.textName = cursor.getString(2);
                goal.textColor = cursor.getInt(3);
                goals.add(goal);
            }
        } finally {
            cursor.close();
        }
        return goals;
    }

    public static void insertColorGoal(Context context, String userId, String text, int color) {
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("shotttermtext", text);
        values.put("shocolor", color);
        AppUtils.db(context).insert("table_text_color", null, values);
    }

    public static void insertLongColorGoal(Context context, String userId, String text, int color) {
        ContentValues values = new ContentValues();
        values.put("userid2", userId);
        values.put("shotttermtext2", text);
        values.put("shocolor2", color);
        AppUtils.db(context).insert("table_text_color2", null, values);
    }

    public static void updateColorGoalColor(Context context, int colorId, int color) {
        ContentValues values = new ContentValues();
        values.put("shocolor", color);
        AppUtils.db(context).update("table_text_color", values, "auto_sid=?", new String[]{String.valueOf(colorId)});
    }

    public static void updateLongColorGoalColor(Context context, int colorId, int color) {
        ContentValues values = new ContentValues();
        values.put("shocolor2", color);
        AppUtils.db(context).update("table_text_color2", values, "auto_sid2=?", new String[]{String.valueOf(colorId)});
    }

    /**
     * Number of slot rows stored for goal index basePosition.
     */
    public static int countSortTermSlots(Context context, String basePosition) {
        return count(context, "SELECT COUNT(*) FROM table_sort_term_goal_item WHERE baseposition=?",
                new String[]{basePosition});
    }

    /**
     * Slots in use by long-term goal basePosition (highest slot + 1): its loaders write no rows
     * for blank slots, so the row count would fall short.
     */
    public static int countSortTermSlots2(Context context, String basePosition) {
        return count(context, "SELECT IFNULL(MAX(CAST(jshort_term_position2 AS INTEGER)) + 1, 0) FROM table_sort_term_goal_item2 WHERE baseposition2=?",
                new String[]{basePosition});
    }

    public static int countSortTermGoalItem(Context context, String slot, String basePosition) {
        return count(context,
                "SELECT COUNT(*) FROM table_sort_term_goal_item WHERE jshort_term_position=? AND baseposition=?",
                new String[]{slot, basePosition});
    }

    public static Cursor querySortTermItem(Context context, String userId, String basePosition, String slot) {
        return AppUtils.db(context).rawQuery(
                "SELECT * FROM table_sort_term_goal_item WHERE useridsortterm=? AND baseposition=? AND jshort_term_position=?",
                new String[]{userId, basePosition, slot});
    }

    public static Cursor querySortTermItem2(Context context, String userId, String basePosition, String slot) {
        return AppUtils.db(context).rawQuery(
                "SELECT * FROM table_sort_term_goal_item2 WHERE useridsortterm2=? AND baseposition2=? AND jshort_term_position2=?",
                new String[]{userId, basePosition, slot});
    }

    public static void insertSortTermItem(Context context, String slot, String text, String userId, String status,
                         String basePosition, String checkedTextStatus, String checkedStatus) {
        ContentValues values = new ContentValues();
        values.put("jshort_term_position", slot);
        values.put("short_term_note_text", text);
        values.put("useridsortterm", userId);
        values.put("short_term_status", status);
        values.put("baseposition", basePosition);
        values.put("checkedtextstatus", checkedTextStatus);
        values.put("checkedstatus", checkedStatus);
        AppUtils.db(context).insert("table_sort_term_goal_item", null, values);
    }

    public static void insertSortTermItem2(Context context, String slot, String text, String userId, String status,
                         String basePosition, String checkedTextStatus, String checkedStatus) {
        AppUtils.insertSortTermItem2(context, slot, text, userId, status, basePosition, checkedTextStatus, checkedStatus);
    }

    private static int count(Context context, String sql, String[] args) {
        Cursor cursor = AppUtils.db(context).rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
