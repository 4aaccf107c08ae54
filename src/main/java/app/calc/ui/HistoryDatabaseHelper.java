/*
 * Manages the SQLite history store FScalc_Hist.DB, which has one table, histTable, holding input,
 * output and date text per row under an autoincrement _id. addEntry and deleteOldestEntry write
 * through the public db field, so a caller must assign an open writable database to it before
 * calling them. getEntryCount opens its own readable handle instead. Together they let a caller
 * count the rows and remove the first one.
 */
package app.calc.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class HistoryDatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase db;

    public HistoryDatabaseHelper(Context context) {
        super(context, "FScalc_Hist.DB", null, 1);
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // hist_input must be non-null; hist_output and dates may be null.
        database.execSQL("create table histTable(_id INTEGER PRIMARY KEY AUTOINCREMENT, hist_input TEXT NOT NULL, hist_output TEXT,dates TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops all stored history before the table is recreated empty.
        database.execSQL("DROP TABLE IF EXISTS histTable");
        onCreate(database);
    }

    public void addEntry(String input, String output, String dateStr) {
        ContentValues cv = new ContentValues();
        cv.put("hist_input", input);
        cv.put("hist_output", output);
        cv.put("dates", dateStr);
        this.db.insert("histTable", null, cv);
    }

    public long getEntryCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "histTable");
    }

    public void deleteOldestEntry() {
        // The query has no ORDER BY, so the row deleted is whichever row SQLite returns first.
        Cursor cursor = this.db.query("histTable", null, null, null, null, null, null);
        // On an empty table moveToFirst is false and nothing is deleted, but the cursor is still
        // closed.
        if (cursor.moveToFirst()) {
            this.db.delete("histTable", "_id=?", new String[]{cursor.getString(cursor.getColumnIndex("_id"))});
        }
        cursor.close();
    }
}
