/*
 * Thin data-access layer over the AutoDbOpenHelper database for profile images, moods and chakra
 * texts. open() must run first: it creates the helper and keeps a writable handle in database.
 * Every query, insert and update method uses that field, so calling one before open() throws a
 * NullPointerException. Queries bind their arguments as ? parameters, the Cursor-returning methods
 * hand an open cursor to the caller, and the has* methods close their own cursor and return 1 or
 * 0.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util.DebugLog;

public class DataStore {

    public Context context;
    public SQLiteDatabase database;
    public AutoDbOpenHelper dbHelper;

    public DataStore(Context context) {
        this.context = context;
    }


    /**
     * Each call builds a new helper and fetches the writable database again; returning this allows
     * new DataStore(ctx).open() in one expression.
     */
    public DataStore open() {
        dbHelper = new AutoDbOpenHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }


    /**
     * SQLiteDatabase.insert returns the new row id, or -1 on failure instead of throwing, and that
     * result is not passed back to callers.
     */
    public void insertProfileImage(String userId, String text) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("image_bitmap", text);
        database.insert("profile_img", null, values);
    }


    /**
     * Always adds a new row, even when the user already has a mood for that day; hasMoodForDate
     * reports whether one exists.
     */
    public void insertMood(String moodId, String userId, String day) {
        ContentValues values = new ContentValues();
        values.put("mood_id", moodId);
        values.put("mood_user_id", userId);
        values.put("date", day);
        database.insert("table_set_mood", null, values);
    }


    /**
     * Writes all seven texts in one row under the chakra id; solarText goes to column soalar_text
     * and baseText to toot_text.
     */
    public void insertChakras(String id, String crownText, String thirdEyeText, String throatText,
                              String heartText, String solarText, String sacralText,
                              String baseText ) {


        ContentValues values = new ContentValues();
        values.put("chakra_id", id);
        values.put("crown_text", crownText);
        values.put("third_eye_text", thirdEyeText);
        values.put("throat_text", throatText);
        values.put("heart_text", heartText);
        values.put("soalar_text", solarText);
        values.put("sacral_text", sacralText);
        values.put("toot_text", baseText);

        database.insert("table_chakras", null, values);
    }



    public Cursor getProfileImage(String userId) {
        String query = "select * from profile_img where user_id=?";
        // String.valueOf on a null String yields the text "null", so a null userId matches only
        // rows that store that literal.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(userId)});

        // moveToFirst lands on the first row when there is one; on an empty result it returns
        // false, so the caller must check getCount before reading. The caller also owns closing
        // the cursor.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getChakra(String id) {
        String query = "select * from table_chakras where chakra_id=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(id)});

        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }


    /**
     * Every mood row of that user stored under that exact day string gets the new mood_id. Returns
     * the number of rows changed.
     */
    public int updateMoodDate(String moodId, String userId, String day) {

        ContentValues values = DebugLog.newValues("mood_id", moodId);
        return database.update("table_set_mood", values, "mood_user_id = ? and date = ?", new String[]{String.valueOf(userId), String.valueOf(day)});

    }

    public Cursor queryMoodsByUser(String userId) {
        String query = "select * from table_set_mood where mood_user_id=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(userId)});
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }


    public int hasMoodForDate(String userId, String day) {
        String query = "select * from table_set_mood where mood_user_id=? and date=?";
        Log.v("DIKSHAAAAA", "sql>>" + query);
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(userId), String.valueOf(day)});
        // Only the row count is read, and the cursor is closed on both paths before returning.
        if (cursor.getCount() > 0) {
            cursor.close();
            return 1;
        } else {
            cursor.close();
            return 0;

        }
    }

    /**
     * Matches on chakra_id even though the parameter is named userId. It returns the number of
     * rows changed, which is 0 when no chakra row has that id, and never inserts.
     */
    public int updateCrownText(String userId, String text) {
        ContentValues cv = new ContentValues();

        cv.put("crown_text", text);
        return database.update("table_chakras", cv, "chakra_id=?", new String[]{String.valueOf(userId)});
    }

    /**
     * Like updateCrownText, this and the update methods after it each change one column and return
     * 0 when no row matches.
     */
    public int updateThirdEyeText(String userId, String text) {
        ContentValues cv = new ContentValues();

        cv.put("third_eye_text", text);
        return database.update("table_chakras", cv, "chakra_id=?", new String[]{String.valueOf(userId)});
    }

    public int updateHeartText(String userId, String text) {
        ContentValues cv = new ContentValues();

        cv.put("heart_text", text);
        return database.update("table_chakras", cv, "chakra_id=?", new String[]{String.valueOf(userId)});
    }

    public int updateSoalarText(String userId, String text) {
        ContentValues cv = new ContentValues();

        cv.put("soalar_text", text);
        return database.update("table_chakras", cv, "chakra_id=?", new String[]{String.valueOf(userId)});
    }

    public int updateSacralText(String userId, String text) {
        ContentValues cv = new ContentValues();

        cv.put("sacral_text", text);
        return database.update("table_chakras", cv, "chakra_id=?", new String[]{String.valueOf(userId)});
    }

    public int updateThroatText(String userId, String text) {
        ContentValues cv = new ContentValues();

        cv.put("throat_text", text);
        return database.update("table_chakras", cv, "chakra_id=?", new String[]{String.valueOf(userId)});
    }

    public int updateTootText(String userId, String text) {
        ContentValues cv = new ContentValues();

        cv.put("toot_text", text);
        return database.update("table_chakras", cv, "chakra_id=?", new String[]{String.valueOf(userId)});
    }



    /**
     * Returns 1 when one or more rows have this chakra_id and 0 otherwise, closing the cursor
     * either way.
     */
    public int hasChakra(String id) {
        String query = "SELECT * FROM table_chakras WHERE chakra_id=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.getCount() > 0) {
            cursor.close();
            return 1;
        } else {
            cursor.close();
            return 0;

        }
    }



}
