/*
 * SQLiteOpenHelper for a local userinfo table of user id, password, phone and last login time,
 * stored at schema version 1.
 */
package com.fenberix.yykb.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenberix.yykb.utils.DeviceInfo;

public class UserInfoDbHelper extends SQLiteOpenHelper {
    public UserInfoDbHelper(Context context) {
        // The file name is the environment string followed by _fenberix_yykb.db, so each
        // environment keeps a separate database. Raising the 1 triggers onUpgrade.
        super(context, DeviceInfo.getEnvironment(context) + "_fenberix_yykb.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so new rows get ids automatically.
        String sqlCommand = "CREATE TABLE userinfo (_id INTEGER PRIMARY KEY, userId TEXT, password TEXT, phone TEXT, lastLoginTime BIGINT);";
        sqLiteDatabase.execSQL(sqlCommand);
    }

    // Any schema change drops and recreates the table
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("drop table if exists userinfo");
        onCreate(sqLiteDatabase);
    }
}
