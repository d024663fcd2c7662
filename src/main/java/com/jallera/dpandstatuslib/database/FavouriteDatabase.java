/*
 * Wraps favourites.db, version 1, around one table; onUpgrade drops that table, so a version bump
 * loses every favourite. Nothing makes statusid unique: counts count rows, removal deletes all
 * rows for an id, and lists come back per type in the insertion order of the autoincrement id.
 */
package com.jallera.dpandstatuslib.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Favourites in one table: quotes (type "1", their text in title) and pictures (type "2", with
 * their path), each keyed by its status server id.
 */
public class FavouriteDatabase extends SQLiteOpenHelper {
    static final String TABLE = "favourites";

    public FavouriteDatabase(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, path TEXT, type TEXT, statusid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public boolean addFavourite(String title, String type, String statusid) {
        return add(title, type, statusid, null);
    }

    public boolean addFavouriteImage(String path, String statusid) {
        return add(null, "2", statusid, path);
    }

    boolean add(String title, String type, String statusid, String path) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("type", type);
        values.put("statusid", statusid);
        values.put("path", path);
        // insert returns -1 on failure, so true means a row was written.
        return getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    public int getFavouriteCount(String statusid) {
        // A count of 2 is possible when the same statusid was added twice.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "statusid = ?", new String[]{statusid});
    }

    public boolean removeFavourite(String statusid) {
        return getWritableDatabase().delete(TABLE, "statusid = ?", new String[]{statusid}) > 0;
    }

    public Cursor getFavouriteQuotes() {
        return getFavourites("1");
    }

    public Cursor getFavouriteImages() {
        return getFavourites("2");
    }

    Cursor getFavourites(String type) {
        // The caller owns the returned Cursor and must close it; it carries all of id, title,
        // path, type and statusid.
        return getReadableDatabase().query(TABLE, null, "type = ?", new String[]{type}, null, null, "id");
    }
}
