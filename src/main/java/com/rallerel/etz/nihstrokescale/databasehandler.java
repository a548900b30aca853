/*
 * Keeps saved scale results in one SQLite table through SQLiteOpenHelper. The helper runs onCreate
 * to build the table the first time the database is opened, and drops and rebuilds it in onUpgrade
 * when DATABASE_VERSION rises. addNIHSS writes one row through ContentValues and getScores reads
 * rows back as a Cursor. Both methods, and SavedScoresActivity, refer to columns only through the
 * KEY_ constants, so a column name is changed in one place.
 */
package com.rallerel.etz.nihstrokescale;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the saved scale results, one row per saved result, in one table. Every scale writes the
 * same 40 values; items a scale does not have are passed as 0 or an empty string.
 */
public class databasehandler extends SQLiteOpenHelper {

    /**
     * Raising this runs onUpgrade on the next open, which deletes every saved result.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "nihssscores.db";
    static final String TABLE_SCORES = "scores";

    /**
     * With AUTOINCREMENT a new row always gets a larger id than any row inserted before, so
     * sorting on this column descending gives newest first.
     */
    static final String KEY_ROWID = "_id";
    /**
     * The only column getScores searches; its content is built by the caller, for example "12
     * Smith John" from id, surname and name.
     */
    static final String KEY_LOOKUP = "lookup";
    /**
     * Stored as the text the caller passes; no query here sorts or compares on it.
     */
    static final String KEY_TIME = "time";
    static final String KEY_PATIENTID = "patientid";
    static final String KEY_SURNAME = "surname";
    static final String KEY_NAME = "name";
    static final String KEY_DOB = "dob";
    static final String KEY_HOSPITAL = "hospital";
    static final String KEY_EXAMINER = "examiner";
    static final String KEY_INTERVAL = "interval";
    static final String KEY_OTHER = "other";
    static final String KEY_SCALE = "scale";
    /**
     * Written by callers as 1 or 0.
     */
    static final String KEY_PRO = "pro";
    static final String KEY_SCORE1A = "score1a";
    static final String KEY_SCORE1B = "score1b";
    static final String KEY_SCORE1C = "score1c";
    static final String KEY_SCORE2 = "score2";
    static final String KEY_SCORE3 = "score3";
    static final String KEY_SCORE4 = "score4";
    static final String KEY_SCORE5A = "score5a";
    /**
     * Each untestable column holds a 0/1 flag and pairs with the explain column after it, for
     * items 5a, 5b, 6a, 6b, 7 and 10.
     */
    static final String KEY_UNTESTABLE5A = "untestable5a";
    static final String KEY_EXPLAIN5A = "explain5a";
    static final String KEY_SCORE5B = "score5b";
    static final String KEY_UNTESTABLE5B = "untestable5b";
    static final String KEY_EXPLAIN5B = "explain5b";
    static final String KEY_SCORE6A = "score6a";
    static final String KEY_UNTESTABLE6A = "untestable6a";
    static final String KEY_EXPLAIN6A = "explain6a";
    static final String KEY_SCORE6B = "score6b";
    static final String KEY_UNTESTABLE6B = "untestable6b";
    static final String KEY_EXPLAIN6B = "explain6b";
    static final String KEY_SCORE7 = "score7";
    static final String KEY_UNTESTABLE7 = "untestable7";
    static final String KEY_EXPLAIN7 = "explain7";
    static final String KEY_SCORE8 = "score8";
    static final String KEY_SCORE9 = "score9";
    static final String KEY_SCORE10 = "score10";
    static final String KEY_UNTESTABLE10 = "untestable10";
    static final String KEY_EXPLAIN10 = "explain10";
    static final String KEY_SCORE11 = "score11";
    /**
     * The total is stored as passed, not summed from the item columns; SavedScoresActivity shows
     * this value.
     */
    static final String KEY_TOTAL = "total";

    /**
     * Opening is deferred: the file is created and onCreate runs only at the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public databasehandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declares _id plus the 40 columns that addNIHSS fills; the column order here does not
        // have to match addNIHSS, since ContentValues matches values by name.
        db.execSQL("CREATE TABLE " + TABLE_SCORES + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_LOOKUP + " TEXT, "
                + KEY_TIME + " TEXT, "
                + KEY_PATIENTID + " TEXT, "
                + KEY_SURNAME + " TEXT, "
                + KEY_NAME + " TEXT, "
                + KEY_DOB + " TEXT, "
                + KEY_HOSPITAL + " TEXT, "
                + KEY_EXAMINER + " TEXT, "
                + KEY_INTERVAL + " TEXT, "
                + KEY_OTHER + " TEXT, "
                + KEY_SCALE + " TEXT, "
                + KEY_PRO + " INTEGER, "
                + KEY_SCORE1A + " INTEGER, "
                + KEY_SCORE1B + " INTEGER, "
                + KEY_SCORE1C + " INTEGER, "
                + KEY_SCORE2 + " INTEGER, "
                + KEY_SCORE3 + " INTEGER, "
                + KEY_SCORE4 + " INTEGER, "
                + KEY_SCORE5A + " INTEGER, "
                + KEY_UNTESTABLE5A + " INTEGER, "
                + KEY_EXPLAIN5A + " TEXT, "
                + KEY_SCORE5B + " INTEGER, "
                + KEY_UNTESTABLE5B + " INTEGER, "
                + KEY_EXPLAIN5B + " TEXT, "
                + KEY_SCORE6A + " INTEGER, "
                + KEY_UNTESTABLE6A + " INTEGER, "
                + KEY_EXPLAIN6A + " TEXT, "
                + KEY_SCORE6B + " INTEGER, "
                + KEY_UNTESTABLE6B + " INTEGER, "
                + KEY_EXPLAIN6B + " TEXT, "
                + KEY_SCORE7 + " INTEGER, "
                + KEY_UNTESTABLE7 + " INTEGER, "
                + KEY_EXPLAIN7 + " TEXT, "
                + KEY_SCORE8 + " INTEGER, "
                + KEY_SCORE9 + " INTEGER, "
                + KEY_SCORE10 + " INTEGER, "
                + KEY_UNTESTABLE10 + " INTEGER, "
                + KEY_EXPLAIN10 + " TEXT, "
                + KEY_SCORE11 + " INTEGER, "
                + KEY_TOTAL + " INTEGER" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards all saved rows before the empty table is recreated with the
        // current schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORES);
        onCreate(db);
    }

    /**
     * Adds one saved result. The parameter order is the one every result screen passes.
     */
    public void addNIHSS(String lookup, String time, String patientid, String surname, String name, String dob,
            String hospital, String examiner, String interval, String other, String scale, int pro,
            int score1a, int score1b, int score1c, int score2, int score3, int score4,
            int score5a, int untestable5a, String explain5a, int score5b, int untestable5b, String explain5b,
            int score6a, int untestable6a, String explain6a, int score6b, int untestable6b, String explain6b,
            int score7, int untestable7, String explain7, int score8, int score9, int score10,
            int untestable10, String explain10, int score11, int total) {
        // Each put is keyed by column name, so the put order is free; a null String argument is
        // stored as SQL NULL.
        ContentValues values = new ContentValues();
        values.put(KEY_LOOKUP, lookup);
        values.put(KEY_TIME, time);
        values.put(KEY_PATIENTID, patientid);
        values.put(KEY_SURNAME, surname);
        values.put(KEY_NAME, name);
        values.put(KEY_DOB, dob);
        values.put(KEY_HOSPITAL, hospital);
        values.put(KEY_EXAMINER, examiner);
        values.put(KEY_INTERVAL, interval);
        values.put(KEY_OTHER, other);
        values.put(KEY_SCALE, scale);
        values.put(KEY_PRO, pro);
        values.put(KEY_SCORE1A, score1a);
        values.put(KEY_SCORE1B, score1b);
        values.put(KEY_SCORE1C, score1c);
        values.put(KEY_SCORE2, score2);
        values.put(KEY_SCORE3, score3);
        values.put(KEY_SCORE4, score4);
        values.put(KEY_SCORE5A, score5a);
        values.put(KEY_UNTESTABLE5A, untestable5a);
        values.put(KEY_EXPLAIN5A, explain5a);
        values.put(KEY_SCORE5B, score5b);
        values.put(KEY_UNTESTABLE5B, untestable5b);
        values.put(KEY_EXPLAIN5B, explain5b);
        values.put(KEY_SCORE6A, score6a);
        values.put(KEY_UNTESTABLE6A, untestable6a);
        values.put(KEY_EXPLAIN6A, explain6a);
        values.put(KEY_SCORE6B, score6b);
        values.put(KEY_UNTESTABLE6B, untestable6b);
        values.put(KEY_EXPLAIN6B, explain6b);
        values.put(KEY_SCORE7, score7);
        values.put(KEY_UNTESTABLE7, untestable7);
        values.put(KEY_EXPLAIN7, explain7);
        values.put(KEY_SCORE8, score8);
        values.put(KEY_SCORE9, score9);
        values.put(KEY_SCORE10, score10);
        values.put(KEY_UNTESTABLE10, untestable10);
        values.put(KEY_EXPLAIN10, explain10);
        values.put(KEY_SCORE11, score11);
        values.put(KEY_TOTAL, total);

        SQLiteDatabase db = getWritableDatabase();
        // insert signals an error by returning -1 instead of throwing, and this method returns
        // nothing either way.
        db.insert(TABLE_SCORES, null, values);
    }

    /**
     * Returns the saved results, newest first, whose lookup string ("id surname name") contains the
     * filter. An empty filter keeps every row.
     */
    public Cursor getScores(String filter) {
        SQLiteDatabase db = getReadableDatabase();
        // The filter is bound as an argument, so quotes in it cannot alter the SQL, but a typed %
        // or _ still acts as a LIKE wildcard. For example "sm" becomes "%sm%" and matches "12
        // Smith John", since SQLite LIKE ignores case for ASCII letters. A null column list
        // returns every column, and the caller must close the cursor.
        return db.query(TABLE_SCORES, null, KEY_LOOKUP + " LIKE ?", new String[]{"%" + filter + "%"},
                null, null, KEY_ROWID + " DESC");
    }
}
