/*
 * Opens a SQLite database of the given name and version that holds a users table with an
 * autoincrement id and a name column, created on first open.
 */
package com.qualelio.taozuowen.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UserDbHelper extends SQLiteOpenHelper
{
    public UserDbHelper(final Context context, final String name, final int version) {
        super(context, name, null, version);
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS users(_id integer primary key autoincrement,name varchar)");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        // Any version rise drops the table and all its rows before recreating it.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS users(_id integer primary key autoincrement,name varchar)");
    }
}
