package in.belnevio.rajgk;

import android.database.sqlite.SQLiteDatabase;

import com.android.storage.DatabaseUtil;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A test's own subjects and questions, in place of the shipped ones, and the app's posted work.
 */
final class TestData {

	static final String LETTERS = "ABCD";

	/**
	 * Subject s (from 1) is named "Subject s" and gets counts[s - 1] questions; question n (from 0)
	 * has qID s * 100 + n, answer LETTERS[n % 4], and only two options when n is 1.
	 */
	static void subjects(int... counts) throws Exception {
		SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
		db.execSQL("DELETE FROM subject");
		db.execSQL("DELETE FROM question");
		for (int s = 1; s <= counts.length; s++) {
			db.execSQL("INSERT INTO subject VALUES (?, ?)", new Object[] { s, "Subject " + s });
			for (int n = 0; n < counts[s - 1]; n++) {
				String o = s + "-" + n + "-";
				db.execSQL("INSERT INTO question VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {
						s * 100 + n, s, "Question " + o, o + "A", o + "B", n == 1 ? "" : o + "C",
						n == 1 ? "" : o + "D", "" + LETTERS.charAt(n % 4) });
			}
		}
	}

	static void idle(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}
}
