package com.android.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the application's database by the name and version given to init. Without a
 * DatabaseConfig the database comes with the app: it is copied from the assets of the same name
 * when it does not exist yet.
 */
public class DatabaseUtil {

	private static Context context;
	private static String dbName;
	private static int dbVersion;
	private static DatabaseConfig config;
	private static SQLiteOpenHelper helper;

	public static void init(Context context, String dbName, int dbVersion, DatabaseConfig config) {
		DatabaseUtil.context = context;
		DatabaseUtil.dbName = dbName;
		DatabaseUtil.dbVersion = dbVersion;
		DatabaseUtil.config = config;
		helper = null;
	}

	/**
	 * Returns the open, writable database; a handle closed by a caller is opened again.
	 */
	public static synchronized SQLiteDatabase getDatabaseInstance() throws DbException {
		if (context == null) {
			throw new DbException("DatabaseUtil.init has not been called");
		}
		try {
			if (helper == null) {
				File file = context.getDatabasePath(dbName);
				if (config == null && !file.exists()) {
					copyFromAssets(file);
				}
				helper = new Helper();
			}
			return helper.getWritableDatabase();
		} catch (Exception e) {
			throw new DbException("Cannot open database " + dbName + ": " + e);
		}
	}

	private static void copyFromAssets(File file) throws Exception {
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(dbName);
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public static void closeResource(SQLiteDatabase db, SQLiteStatement stmt, Cursor cursor) {
		if (stmt != null) {
			stmt.close();
		}
		if (cursor != null) {
			cursor.close();
		}
		if (db != null) {
			db.close();
		}
	}

	private static class Helper extends SQLiteOpenHelper {

		Helper() {
			super(context, dbName, null, dbVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				if (config != null) {
					config.onCreate(db);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			try {
				if (config != null) {
					config.onUpgrade(db);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
