package com.bradano.yongchihui.uitls;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history store: one table, one row per keyword, newest first.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

    public MySQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds a keyword. An equal older row is deleted first, so the keyword moves to the front.
     */
    public void addData(String name) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM search_history WHERE name = ?", new Object[]{name});
        db.execSQL("INSERT INTO search_history (name) VALUES (?)", new Object[]{name});
    }

    /**
     * All keywords, newest first; an empty list when there are none.
     */
    public List<String> queryList() {
        List<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM search_history ORDER BY _id DESC", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * Forgets every keyword.
     */
    public void clear() {
        getWritableDatabase().execSQL("DELETE FROM search_history");
    }
}
