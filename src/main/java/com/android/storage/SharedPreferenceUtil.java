package com.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the editor of the application's shared preferences; save commits it.
 */
public class SharedPreferenceUtil {

	private static SharedPreferences.Editor editor;

	public static void init(Context context) {
		editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
	}

	public static boolean save() {
		return editor.commit();
	}
}
