/*
 * Exposes the userinfo SQLite table through a ContentProvider with two URI shapes: the whole
 * table, or one row addressed by a numeric id. A static UriMatcher maps each URI to UERINFOS or
 * USERINFO, and query, insert, delete and update branch on that code before using the database
 * from UserInfoDbHelper. Insert, delete and update call notifyChange, and query registers its
 * cursor for notification, so observers see later writes. onCreate must run before query or any
 * write method, since they all use dbHelper.
 */
package com.fenberix.yykb.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fenberix.yykb.db.UserInfoDbHelper;

public class YykbProvider extends ContentProvider {

	public static final Uri contentUri = Uri
			.parse("content://com.fenberix.yykb.provider.YykbProvider");

	private static final UriMatcher uriMatcher;
	/**
	 * 返回用户信息的表
	 */
	public static final int UERINFOS = 1;
	/**
	 * 返回一行用户信息的表
	 */
	public static final int USERINFO = 2;

	static {
		// Any URI that fits neither pattern gets NO_MATCH. The '#' wildcard accepts only a numeric
		// last segment, so userinfo/7 gives USERINFO while userinfo/abc matches nothing.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.fenberix.yykb.provider.YykbProvider",
				"userinfo", UERINFOS);
		uriMatcher.addURI("com.fenberix.yykb.provider.YykbProvider",
				"userinfo/#", USERINFO);
	}

	private UserInfoDbHelper dbHelper;

	@Override
	public boolean onCreate() {
		this.dbHelper = new UserInfoDbHelper(this.getContext());
		return true;
	}

	@Nullable
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setStrict(true);

		String orderBy = "";

		switch (uriMatcher.match(uri)) {
		case UERINFOS:
		case USERINFO:
			qb.setTables("userinfo");
			// Both codes read the same table, and results are sorted by _id ascending when the
			// caller passes a null or empty sortOrder.
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		}
		
		switch (uriMatcher.match(uri)) {
		case USERINFO:
			// Path segment 1 holds the row id: for .../userinfo/7 the segments are userinfo and 7,
			// so the clause becomes _id=7, which is ANDed with any caller selection.
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		}
		
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		
		Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
		
		if(this.getContext() != null){
			//操作目录
			cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
		}
		
		return cursor;
	}

	@Nullable
	@Override
	public String getType(Uri uri) {
		String title = null;
		switch (uriMatcher.match(uri)) {
		case UERINFOS:
			title = "vnd.android.cursor.dir/com.fenberix.yykb.provider";
			break;
		case USERINFO:
			title = "vnd.android.cursor.item/com.fenberix.yykb.provider";
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return title;
	}

	@Nullable
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if(values == null){
			throw new SQLiteException("Fail to insert row into " + uri );
		}
		String tableName = "";
		switch (uriMatcher.match(uri)) {
		case UERINFOS:
			tableName = "userinfo";
			break;
		}
		
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		long rowId = db.insert(tableName, null, values);
		// SQLiteDatabase.insert returns -1 on failure, so only a positive id counts. An id of 5
		// inserted through .../userinfo yields .../userinfo/5, which is both notified and
		// returned.
		if(rowId > 0){
			Uri rowIdUri = ContentUris.withAppendedId(uri, rowId);
			if(this.getContext() != null){
				this.getContext().getContentResolver().notifyChange(rowIdUri, null);
				return rowIdUri;
			}
		}
		
		// This is reached when the row was not stored or there is no context, so callers get an
		// exception instead of a null URI.
		throw new SQLiteException("Fail to insert row into " + uri );
		
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		
		int count = 0;
		switch (uriMatcher.match(uri)) {
		case UERINFOS:
			count = db.delete("userinfo", selection, selectionArgs);
			break;
		case USERINFO:
			String userInfoId = uri.getPathSegments().get(1);
			// In the row form the path id is always required, and any caller selection is added in
			// parentheses, giving for example _id=7 and (name=?).
			count = db.delete("userinfo", "_id=" + userInfoId + 
			(!TextUtils.isEmpty(selection) ? " and (" + selection +")" : ""), selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown Uri: " + uri);
		}
		
		if(this.getContext() != null){
			this.getContext().getContentResolver().notifyChange(uri, null);
		}
		
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		int count = 0;
		switch (uriMatcher.match(uri)) {
		case UERINFOS:
			count = db.update("userinfo", values, selection, selectionArgs);
			break;
		case USERINFO:
			String userInfoId = uri.getPathSegments().get(1);
			count = db.update("userinfo", values, "_id=" + userInfoId +
					(!TextUtils.isEmpty(selection) ? " and ( " + selection + ")" : ""),
					selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown Uri: " + uri);
		}
		
		if(getContext() != null){
			this.getContext().getContentResolver().notifyChange(uri, null);
		}
		
		return count;
	}
}
