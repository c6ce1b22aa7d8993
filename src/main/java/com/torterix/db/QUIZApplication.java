/*
 * Initializes the preference and database helpers once when the process starts, taking the
 * database name and version from resources, then calls the preference save.
 */
package com.torterix.db;

import android.app.Application;

import com.android.storage.DatabaseUtil;
import com.android.storage.SharedPreferenceUtil;

import in.belnevio.rajgk.R;

public class QUIZApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		SharedPreferenceUtil.init(this);

		DatabaseUtil.init(this, getString(R.string.dbname),
				getResources().getInteger(R.integer.dbversion),
				null);

		SharedPreferenceUtil.save();
	}
}
