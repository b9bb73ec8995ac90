/*
 * Defines the SQLite schema behind the app's data store: a file named AUTODB.DB at schema version
 * 1, with all of its tables created in onCreate when the file is first made. Each table has its
 * own INTEGER autoincrement key, and most other columns are TEXT, so dates, flags and positions
 * are stored and matched as strings. onUpgrade runs only when the version passed to the
 * constructor is raised; it drops every table onCreate makes and builds them again, which discards
 * all stored rows.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AutoDbOpenHelper extends SQLiteOpenHelper {

    public AutoDbOpenHelper(Context context) {
        // Raising the version number here triggers onUpgrade on devices that already have the
        // file; the null argument selects the default cursor factory.
        super(context, "AUTODB.DB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // image_bitmap is TEXT, so an image must be stored in string form;
        // DataStore.getProfileImage looks rows up by user_id.
        db.execSQL("create table profile_img(" +
                "auto_image__profile_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "user_id TEXT, " +
                "image_bitmap TEXT" + ");");

        // The date column is TEXT and DataStore matches it by exact string equality, so one day
        // written in two formats counts as two different days.
        db.execSQL("create table table_set_mood(" +
                "auto_mood_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "mood_id TEXT, " +
                "mood_user_id TEXT, " +
                "date TEXT" + ");");

        db.execSQL("create table table_set_color_on_calender(" +
                "auto_mood_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "date_mood_id TEXT, " +
                "date_user_id TEXT, " +
                "selected_date TEXT" + ");");

        // One row of seven text fields per chakra_id. DataStore inserts the row once and then
        // changes single columns through its update methods, all matching on chakra_id. It uses
        // the names soalar_text and toot_text exactly, so renaming them here breaks those queries.
        db.execSQL("create table table_chakras(" +
                "auto_chakra_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "chakra_id TEXT, " +
                "crown_text TEXT, " +
                "third_eye_text TEXT, " +
                "throat_text TEXT, " +
                "heart_text TEXT, " +
                "soalar_text TEXT, " +
                "sacral_text TEXT, " +
                "toot_text TEXT" + ");");

        db.execSQL(
                "create table table_set_mood_status(" +
                        "auto_mood_stats_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "mood_status_user_id TEXT, " +
                        "mood_status_month TEXT, " +
                        "mood_status_year TEXT" + ");");

        // Position, base position and the status columns are all TEXT, so positions compare as
        // strings and any flag is kept as a string rather than an integer.
        db.execSQL(
                "create table table_sort_term_goal_item(" +
                        "auto_shortterm_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "jshort_term_position TEXT, " +
                        "short_term_note_text TEXT, " +
                        "useridsortterm TEXT, " +
                        "baseposition TEXT, " +
                        "short_term_status TEXT, " +
                        "checkedtextstatus TEXT, " +
                        "checkedstatus TEXT" + ");");
        // Both count tables store their totals as TEXT, so a numeric total must be parsed after it
        // is read.
        db.execSQL(
                "create table short_term_count(" +
                        "auto_shrotterm INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "userid TEXT, " +
                        "shorttermcounttotal TEXT" + ");");
        db.execSQL(
                "create table short_term_count2(" +
                        "auto_shrotterm2 INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "userid2 TEXT, " +
                        "shorttermcounttotal2 TEXT" + ");");
        db.execSQL(
                "create table table_text_color(" +
                        "auto_sid INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "userid TEXT, " +
                        "shotttermtext TEXT, " +
                        "shocolor INTEGER" + ");");
        db.execSQL(
                "create table table_text_color2(" +
                        "auto_sid2 INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "userid2 TEXT, " +
                        "shotttermtext2 TEXT, " +
                        "shocolor2 INTEGER" + ");");
        // Same column layout as table_sort_term_goal_item with a 2 suffix on every name, so the
        // two sets of goal items never share rows.
        db.execSQL(
                "create table table_sort_term_goal_item2(" +
                        "auto_shortterm_id2 INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "jshort_term_position2 TEXT, " +
                        "short_term_note_text2 TEXT, " +
                        "useridsortterm2 TEXT, " +
                        "baseposition2 TEXT, " +
                        "short_term_status2 TEXT, " +
                        "checkedtextstatus2 TEXT, " +
                        "checkedstatus2 TEXT" + ");");
        // journalpagenumber is INTEGER, so page numbers sort as numbers while the date stays a
        // string.
        db.execSQL(
                "create table Table_journal(" +
                        "journalautod INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "userid TEXT, " +
                        "shotttermtext TEXT, " +
                        "journalselectdate TEXT, " +
                        "journalpagenumber INTEGER" + ");");
        // One row per planner page: ten to-do texts and ten self-care texts, an intention, the
        // date string and the page number, then an INTEGER state for each of the twenty entries.
        // The tenth to-do text column is named texttod10, and code that reads these columns must
        // use the names exactly as written.
        db.execSQL(
                "create table Table_planner(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "userid TEXT, " +

                        "texttodo TEXT, " +
                        "texttodo2 TEXT, " +
                        "texttodo3 TEXT, " +
                        "texttodo4 TEXT, " +
                        "texttodo5 TEXT, " +
                        "texttodo6 TEXT, " +
                        "texttodo7 TEXT, " +
                        "texttodo8 TEXT, " +
                        "texttodo9 TEXT, " +
                        "texttod10 TEXT, " +
                        "selfcare TEXT, " +
                        "selfcare2 TEXT, " +
                        "selfcare3 TEXT, " +
                        "selfcare4 TEXT, " +
                        "selfcare5 TEXT, " +
                        "selfcare6 TEXT, " +
                        "selfcare7 TEXT, " +
                        "selfcare8 TEXT, " +
                        "selfcare9 TEXT, " +
                        "selfcare10 TEXT, " +

                        "intention TEXT, " +
                        "selectdate TEXT, " +
                        "pagenumber INTEGER, " +

                        "texttodstate1 INTEGER, " +
                        "texttodstate2 INTEGER, " +
                        "texttodstate3 INTEGER, " +
                        "texttodstate4 INTEGER, " +
                        "texttodstate5 INTEGER, " +
                        "texttodstate6 INTEGER, " +
                        "texttodstate7 INTEGER, " +
                        "texttodstate8 INTEGER, " +
                        "texttodstate9 INTEGER, " +
                        "texttodstate10 INTEGER, " +

                        "selfcarestate1 INTEGER, " +
                        "selfcarestate2 INTEGER, " +
                        "selfcarestate3 INTEGER, " +
                        "selfcarestate4 INTEGER, " +
                        "selfcarestate5 INTEGER, " +
                        "selfcarestate6 INTEGER, " +
                        "selfcarestate7 INTEGER, " +
                        "selfcarestate8 INTEGER, " +
                        "selfcarestate9 INTEGER, " +
                        "selfcarestate10 INTEGER" +


                        ");");
        // Shortierm_data and Shortierm_data_long have the same five-column shape, the second with
        // _long on every name; backcolorcodes is TEXT.
        db.execSQL(
                "create table Shortierm_data(" +
                        "auto_shortterm_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "shorttermtext TEXT, " +
                        "shorttermposition TEXT, " +
                        "backcolorcodes TEXT, " +
                        "user_id TEXT" + ");");
        db.execSQL(
                "create table Shortierm_data_long(" +
                        "auto_shortterm_id_long INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "shorttermtext_long TEXT, " +
                        "shorttermposition_long TEXT, " +
                        "backcolorcodes_long TEXT, " +
                        "user_id_long TEXT" + ");");

        // goalitem links an item's text and completestatus to a shrottermid value, all TEXT;
        // goalitemlong mirrors it with long suffixes on the names.
        db.execSQL(
                "create table goalitem(" +
                        "item_auto_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "shrottermid TEXT, " +
                        "user_id TEXT, " +
                        "item_text TEXT, " +
                        "completestatus TEXT" + ");");
        db.execSQL(
                "create table goalitemlong(" +
                        "item_auto_id_long INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "shrottermidlong TEXT, " +
                        "user_idlong TEXT, " +
                        "item_textlong TEXT, " +
                        "completestatuslong TEXT" + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each DROP uses IF EXISTS, so the upgrade still runs on a file where some of these tables
        // were never created.
        db.execSQL("DROP TABLE IF EXISTS profile_img");
        db.execSQL("DROP TABLE IF EXISTS table_set_mood");
        db.execSQL("DROP TABLE IF EXISTS table_set_color_on_calender");
        db.execSQL("DROP TABLE IF EXISTS table_chakras");
        db.execSQL("DROP TABLE IF EXISTS table_set_mood_status");
        db.execSQL("DROP TABLE IF EXISTS table_sort_term_goal_item");
        db.execSQL("DROP TABLE IF EXISTS short_term_count");
        db.execSQL("DROP TABLE IF EXISTS short_term_count2");
        db.execSQL("DROP TABLE IF EXISTS table_text_color");
        db.execSQL("DROP TABLE IF EXISTS table_text_color2");
        db.execSQL("DROP TABLE IF EXISTS table_sort_term_goal_item2");
        db.execSQL("DROP TABLE IF EXISTS Table_journal");
        db.execSQL("DROP TABLE IF EXISTS Table_planner");

        db.execSQL("DROP TABLE IF EXISTS Shortierm_data");
        db.execSQL("DROP TABLE IF EXISTS Shortierm_data_long");

        db.execSQL("DROP TABLE IF EXISTS goalitem");
        db.execSQL("DROP TABLE IF EXISTS goalitemlong");
        // onCreate uses plain create table without IF NOT EXISTS, so every table it makes must be
        // dropped above first or the upgrade throws.
        onCreate(db);

    }


}
