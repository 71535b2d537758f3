/*
 * Keeps a history of search keywords in the users table of zuowen.db, opened through UserDbHelper
 * at version 1. saveRecord never leaves two rows with the same name and moves a repeated name to
 * the newest position. getRecords reads all rows newest first into ListParams, and deleteAll
 * empties the table. Every call uses the connection opened in the constructor, so none may follow
 * close().
 */
package com.qualelio.taozuowen.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.qualelio.taozuowen.model.ListParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the "users" table; each instance opens its own writable connection in the constructor,
 * which close() releases.
 */
public final class SearchHistoryStore {
    private static String dbName;
    private static int dbVersion;
    private SQLiteDatabase database;
    private UserDbHelper helper;

    static {
        SearchHistoryStore.dbName = "zuowen.db";
        SearchHistoryStore.dbVersion = 1;
    }

    public SearchHistoryStore(final Context context) {
        this.helper = new UserDbHelper(context, SearchHistoryStore.dbName, SearchHistoryStore.dbVersion);
        this.database = this.helper.getWritableDatabase();
    }

    public final void close() {
        this.helper.close();
    }

    public final List getRecords() {
        final List list = new ArrayList();
        // Newest first, because _id grows with every insert. Column 0 is _id and column 1 is name,
        // matching the table built in UserDbHelper.
        final Cursor query = this.database.query("users", null, null, null, null, null, "_id DESC");
        // On an empty table moveToFirst returns false, but the loop still runs zero times because
        // getCount is 0.
        query.moveToFirst();
        for (int i = 0; i < query.getCount(); ++i) {
            final ListParams listParams = new ListParams();
            // The row id goes into the category id and the name into the keyword.
            listParams.setCategoryId(query.getInt(0));
            listParams.setKeyword(query.getString(1));
            list.add(listParams);
            query.moveToNext();
        }
        query.close();
        return list;
    }

    // Stores the name as the newest row; an existing row with the same name is replaced.
    public final Long saveRecord(final ListParams listParams) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("name", listParams.getKeyword());
        final String keyword = listParams.getKeyword();
        // This query only tests whether the name exists, so the cursor is closed right after.
        final Cursor query = this.database.query("users", null, "name=?", new String[]{keyword}, null, null, null);
        final Boolean exists = query.moveToFirst();
        Log.e("HaveUserInfo", exists.toString());
        query.close();
        // Deleting and reinserting gives the name a new, higher _id, so it moves to the top of
        // getRecords.
        if (!exists) {
            // Returns the new row id, or -1 if the insert fails.
            final Long rowId = this.database.insert("users", "_id", contentValues);
            Log.e("SaveUserInfo", "" + rowId);
            return rowId;
        }
        // The delete removes every row with this name, however many there are.
        Log.e("DelUserInfo", "" + this.database.delete("users", "name=?", new String[]{keyword}));
        // Example: with rows 1 "a" and 2 "b", saving "a" deletes row 1 and inserts "a" as row 3,
        // so getRecords then lists a before b.
        return this.database.insert("users", "_id", contentValues);
    }

    /**
     * Returns how many rows were removed.
     */
    public final int deleteAll() {
        // A null where clause deletes every row.
        final int count = this.database.delete("users", null, null);
        Log.e("DelUserInfo", "" + count);
        return count;
    }
}
