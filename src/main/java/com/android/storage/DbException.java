/*
 * Checked exception holding only a message; QUIZ catches it when DatabaseUtil.getDatabaseInstance
 * fails.
 */
package com.android.storage;

/**
 * 数据库操作异常信息
 * 
 */
public class DbException extends Exception {

	public DbException(String msg) {
		super(msg);
	}
}
