/*
 * Checks the storage layer through QUIZ: the subjects and questions it reads with no extra setup;
 * the exam and practice paper tables written, answered and cleared; and DatabaseUtil given a
 * DatabaseConfig that creates and upgrades, or whose creation fails.
 */
package com.android.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torterix.dao.QUESTIONPAPER;
import com.torterix.dao.QUIZ;
import com.torterix.dao.SUBJECTNCHAPTER;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

	private final QUIZ quiz = new QUIZ();

	@Test
	public void appStartReadsTheShippedSubjectsAndQuestions() {
		List<SUBJECTNCHAPTER> subjects = quiz.GET_subject();
		assertEquals(3, subjects.size());
		assertEquals("Geography", subjects.get(0).getSubjectname());
		int twoOptions = 0;
		for (SUBJECTNCHAPTER subject : subjects) {
			List<QUESTIONPAPER> questions = quiz.GET_questionAll(subject.getSubjectId());
			assertEquals(5, questions.size());
			for (QUESTIONPAPER q : questions) {
				assertEquals(subject.getSubjectId(), q.getmID());
				// contains alone would pass an empty answer or "AB", so a length of one is
				// required too; the failure message is the answer itself.
				assertTrue(q.getanswer(), "ABCD".contains(q.getanswer()) && q.getanswer().length() == 1);
				// Of the fifteen questions (three subjects of five), exactly one has its third and
				// fourth options both empty.
				twoOptions += q.getop3().isEmpty() && q.getop4().isEmpty() ? 1 : 0;
			}
		}
		assertEquals(1, twoOptions);
		assertEquals("A", quiz.GET_questionAll("1").get(0).getanswer());
	}

	@Test
	public void papersRoundTripThroughQuizAndReopenAfterItCloses() {
		quiz.INSERT_questionpaper(new QUESTIONPAPER("7", "2", "q", "a", "b", "c", "d", "B", "", ""));
		quiz.INSERT_questionpaper(new QUESTIONPAPER("8", "2", "q", "a", "b", "c", "d", "C", "", ""));
		// Only question 7 is answered, so 8 reads back an empty user answer and no row has the
		// check "false".
		QUIZ.updateQuestionAns("7", "B", "true");
		assertEquals("B", quiz.GET_QuestionPaperData("7").get(0).getuseranswer());
		assertEquals("", quiz.GET_QuestionPaperData("8").get(0).getuseranswer());
		assertEquals("2", quiz.GET_questionpaperChk("true").get(0).getmID());
		assertEquals(0, quiz.GET_questionpaperChk("false").size());
		// The first row listed is expected to be question 7, the one inserted first.
		assertEquals("true", quiz.GET_questionpaper().get(0).getcheck());
		QUIZ.DELETE_questionpaper();
		assertEquals(0, quiz.GET_questionpaper().size());

		// The practice table takes the eight-argument form; clearing it leaves the three subjects
		// in place.
		quiz.INSERT_practicepaper(new QUESTIONPAPER("3", "1", "q", "a", "b", "c", "d", "A"));
		QUIZ.updatePracticeAns("3", "D", "false");
		assertEquals("D", quiz.GET_PracticepaperData("3").get(0).getuseranswer());
		assertEquals(1, quiz.GET_practicepaperChk("false").size());
		assertEquals("A", quiz.GET_practiceAll().get(0).getanswer());
		QUIZ.DELETE_practicepaper();
		assertEquals(0, quiz.GET_practiceAll().size());
		assertEquals(3, quiz.GET_subject().size());
	}

	@Test
	public void aGivenConfigCreatesAndUpgradesTheDatabase() throws Exception {
		final StringBuilder calls = new StringBuilder();
		DatabaseConfig config = new DatabaseConfig() {
			@Override
			public void onCreate(SQLiteDatabase db) {
				calls.append("create ");
				db.execSQL("CREATE TABLE subject (subjectId INTEGER, subjectname TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db) {
				calls.append("upgrade ");
			}
		};
		DatabaseUtil.init(RuntimeEnvironment.getApplication(), "own.db", 1, config);
		// An empty subject table here shows that QUIZ opens through DatabaseUtil: with a config
		// nothing is copied from the assets, and onCreate made the table.
		assertEquals(0, quiz.GET_subject().size());
		// init drops the helper, so this open builds a new one at version 2; the file already at
		// version 1 gets onUpgrade only, giving "create upgrade ".
		DatabaseUtil.init(RuntimeEnvironment.getApplication(), "own.db", 2, config);
		SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
		assertEquals("create upgrade ", calls.toString());
		assertEquals(2, db.getVersion());
		Cursor cursor = db.rawQuery("SELECT * FROM subject", null);
		// The null statement is skipped; the cursor closes before the database.
		DatabaseUtil.closeResource(db, null, cursor);
		assertTrue(cursor.isClosed() && !db.isOpen());
	}

	@Test
	public void aDatabaseThatCannotOpenGivesDbExceptionAndEmptyReads() {
		DatabaseUtil.init(RuntimeEnvironment.getApplication(), "broken.db", 1, new DatabaseConfig() {
			@Override
			public void onCreate(SQLiteDatabase db) throws Exception {
				throw new Exception("no schema");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db) {
			}
		});
		try {
			// onCreate throws, Helper wraps that in a RuntimeException, and getDatabaseInstance
			// turns it into a DbException that names the file.
			DatabaseUtil.getDatabaseInstance();
			fail("DbException expected");
		} catch (DbException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("broken.db"));
		}
		// The failed open is expected to reach QUIZ reads as an empty list, not as an exception.
		assertEquals(0, quiz.GET_subject().size());
	}
}
