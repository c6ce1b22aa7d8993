package com.android.storage;

import android.database.sqlite.SQLiteDatabase;

/**
 * 配置数据库建立和更新的抽象类
 * 
 */
public abstract class DatabaseConfig {

	/**
	 * 当数据库创建时会被调用
	 * 
	 * @param db
	 * @throws Exception
	 */
	public abstract void onCreate(SQLiteDatabase db) throws Exception;

	/**
	 * 当数据库版本发生变化时会被调用
	 * 
	 * @param db
	 * @throws Exception
	 */
	public abstract void onUpgrade(SQLiteDatabase db) throws Exception;
}
