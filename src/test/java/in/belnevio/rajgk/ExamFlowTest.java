/*
 * Walks the practice, exam, result chart and review screens from the chapter screen, as a user
 * reaches them. Each hop goes through next, which takes the intent the last screen started and
 * builds that activity from it, so extras pass on as in the app. tap and answer click a view or a
 * dialog button and then let time run. The exam and review checks read both the screens and the
 * paper rows QUIZ keeps behind them.
 */
package in.belnevio.rajgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torterix.dao.QUESTIONPAPER;
import com.torterix.dao.QUIZ;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Practice, exam, result chart and review, reached from the chapter screen as a user reaches
 * them. Subject 1 has five questions (the second with two options), 2 none, 3 thirty, 4 one.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamFlowTest {

	private static final String CANCEL_EXAM = "Are You Sure Want To Cancle this Exam?";

	private Activity_Chapter chapter;
	private final QUIZ quiz = new QUIZ();

	@Before
	public void startTheApp() throws Exception {
		// the screens' AsyncTasks run in place, so their posted work is on the clock from the start
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		TestData.subjects(5, 0, 30, 1);
		chapter = Robolectric.buildActivity(Activity_Chapter.class).setup().get();
		TestData.idle(1);
	}

	/** The activity that the given one started last, created and shown. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so each call sees the next start;
		// a wrong screen fails with both class names shown.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	private static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		TestData.idle(1);
	}

	/** Checks the question of the dialog just shown, then answers it. */
	private static void answer(String question, int button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(question, ((TextView) dialog.findViewById(R.id.txttitle)).getText().toString());
		dialog.findViewById(button).performClick();
		// No is expected to dismiss the dialog, while after Yes it still reports showing as the
		// screen moves on.
		assertEquals(button == R.id.btnYes, dialog.isShowing());
	}

	private Activity_Question exam(int subject) {
		// The second argument picks the tab: 1 leads to the exam detail screen, 0 to practice.
		chapter.chapterListClick("" + subject, 1, "Subject " + subject);
		Activity_ExamDetail detail = next(chapter, Activity_ExamDetail.class);
		TestData.idle(1);
		tap(detail, R.id.btnstart);
		Activity_Question exam = next(detail, Activity_Question.class);
		// These five idle seconds are part of why the exam clock already reads "Time 9 : 5x" when
		// a test first looks.
		TestData.idle(5);
		return exam;
	}

	private Activity_ResultChart result(Activity_Question exam) {
		tap(exam, R.id.btnresult);
		// Yes here finishes the exam and starts the chart.
		answer("Are You Sure Want To See Result?", R.id.btnYes);
		return next(exam, Activity_ResultChart.class);
	}

	@Test
	public void practiceStepsThroughTheQuestionsWithTheirAnswers() {
		chapter.chapterListClick("1", 0, "Subject 1");
		Activity_Practice practice = next(chapter, Activity_Practice.class);
		// the background task itself copies the subject, before any posted step runs
		assertEquals(5, quiz.GET_practiceAll().size());
		TestData.idle(4);
		assertEquals("Subject 1 - Practice", text(practice, R.id.btnTimer));
		assertEquals("1/5", text(practice, R.id.btnTextQue));
		// Subject 1's first question shows "Question 1-0-", options "1-0-A" to "1-0-D", and
		// "1-0-A" as its answer; the fourth later shows "1-3-D".
		assertEquals("Q.  Question 1-0-", text(practice, R.id.txtquestion));
		assertEquals("1-0-B", text(practice, R.id.txtanswer2));
		assertEquals("1-0-D", text(practice, R.id.txtanswer4));
		assertEquals("1-0-A", text(practice, R.id.txtcurrentanswer));
		// On the first question the live previous button is swapped for its inert -temp twin; on
		// the last, next is swapped the same way.
		assertEquals(View.VISIBLE, visibility(practice, R.id.btnpreviousquestiontemp));
		assertEquals(View.GONE, visibility(practice, R.id.btnpreviousquestion));
		for (int i = 0; i < 4; i++) {
			tap(practice, R.id.btnnextquestion);
		}
		assertEquals("5/5", text(practice, R.id.btnTextQue));
		assertEquals(View.GONE, visibility(practice, R.id.btnnextquestion));
		assertEquals(View.VISIBLE, visibility(practice, R.id.btnnextquestiontemp));
		assertEquals(View.VISIBLE, visibility(practice, R.id.btnpreviousquestion));
		tap(practice, R.id.btnpreviousquestion);
		assertEquals("4/5", text(practice, R.id.btnTextQue));
		assertEquals("1-3-D", text(practice, R.id.txtcurrentanswer));
		assertEquals(View.VISIBLE, visibility(practice, R.id.btnnextquestion));
		assertEquals(View.GONE, visibility(practice, R.id.btnnextquestiontemp));
	}

	@Test
	public void practiceAsksBeforeLeavingAndSaysWhenThereIsNothing() {
		chapter.chapterListClick("2", 0, "Subject 2");
		Activity_Practice practice = next(chapter, Activity_Practice.class);
		TestData.idle(4);
		assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
		// Subject 2 has no questions, so a toast says so and the footer is hidden.
		assertEquals(View.GONE, visibility(practice, R.id.linearfooter));
		String cancel = "Are You Sure Want To Cancle this Practice?";
		// The icon, the back key and the previous button all ask the same question; only Yes
		// finishes.
		tap(practice, R.id.imgBtnIcon);
		answer(cancel, R.id.btnNo);
		practice.onBackPressed();
		answer(cancel, R.id.btnNo);
		assertFalse(practice.isFinishing());
		tap(practice, R.id.imgBtnPrevious);
		answer(cancel, R.id.btnYes);
		assertTrue(practice.isFinishing());
	}

	@Test
	public void aOneQuestionSubjectOffersNoLiveNextInPracticeExamOrReview() {
		// Subject 4 has one question, so the first is also the last on every screen.
		chapter.chapterListClick("4", 0, "Subject 4");
		Activity_Practice practice = next(chapter, Activity_Practice.class);
		TestData.idle(4);
		assertOnTheOnlyQuestion(practice);
		Activity_Question exam = exam(4);
		assertOnTheOnlyQuestion(exam);
		// Letting the whole ten-minute clock run out shows the live result button, as the timer
		// test checks, before result taps it.
		TestData.idle(600);
		Activity_ResultChart chart = result(exam);
		tap(chart, R.id.btnResult);
		Activity_ResultShow review = next(chart, Activity_ResultShow.class);
		assertOnTheOnlyQuestion(review);
	}

	@Test
	public void examDetailShowsATipAndStartOpensTheExamInItsPlace() {
		chapter.chapterListClick("3", 1, "Subject 3");
		Activity_ExamDetail detail = next(chapter, Activity_ExamDetail.class);
		TestData.idle(1);
		assertEquals("Subject 3 - Exam", text(detail, R.id.btnTitle));
		// The tip's wording is not fixed here, only that it is longer than twenty characters.
		assertTrue(text(detail, R.id.txttips).length() > 20);
		tap(detail, R.id.btnstart);
		// Start finishes the detail screen, so the exam takes its place rather than sitting above
		// it.
		assertTrue(detail.isFinishing());
		Intent exam = shadowOf(detail).getNextStartedActivity();
		assertEquals(Activity_Question.class.getName(), exam.getComponent().getClassName());
		assertEquals("3", exam.getStringExtra("subjectId"));
		assertEquals("Subject 3", exam.getStringExtra("subject_name"));
		for (int id : new int[] { R.id.imgBtnIcon, R.id.imgBtnPrevious }) {
			chapter.chapterListClick("3", 1, "Subject 3");
			detail = next(chapter, Activity_ExamDetail.class);
			tap(detail, id);
			assertTrue(detail.isFinishing());
		}
	}

	@Test
	public void anExamOfThirtyIsAPaperOfTwentyFiveDistinctOnes() {
		Activity_Question exam = exam(3);
		assertEquals("1/25", text(exam, R.id.btnTextQue));
		Set<String> distinct = new HashSet<String>();
		// Twenty-five rows, all of subject 3, with twenty-five distinct ids means no question of
		// the thirty is drawn twice.
		for (QUESTIONPAPER question : quiz.GET_questionpaper()) {
			assertEquals("3", question.getmID());
			distinct.add(question.getqID());
		}
		assertEquals(25, distinct.size());
		assertEquals(25, quiz.GET_questionpaper().size());
	}

	@Test
	public void anExamOfFiveIsAllFiveInOrderAndOfNoneCloses() {
		Activity_Question exam = exam(1);
		assertEquals("1/5", text(exam, R.id.btnTextQue));
		assertEquals("Q.  Question 1-0-", text(exam, R.id.txtquestion));
		List<QUESTIONPAPER> paper = quiz.GET_questionpaper();
		assertEquals(5, paper.size());
		// With exactly five questions the paper is all of them in order, ids 100 to 104.
		for (int i = 0; i < 5; i++) {
			assertEquals("" + (100 + i), paper.get(i).getqID());
		}
		// Subject 2 has none, so the exam screen toasts and finishes itself.
		exam = exam(2);
		assertEquals("No Enough Question", ShadowToast.getTextOfLatestToast());
		assertTrue(exam.isFinishing());
	}

	@Test
	public void tappedOptionsAreStoredAndCheckedAgainOnReturn() {
		Activity_Question exam = exam(1);
		tap(exam, R.id.radioanswer1);
		// Question 100's answer is A, so tapping option 1 stores "A" with check "true".
		assertEquals("A", quiz.GET_QuestionPaperData("100").get(0).getuseranswer());
		assertEquals(1, quiz.GET_questionpaperChk("true").size());
		tap(exam, R.id.btnnextquestion);
		assertEquals("2/5", text(exam, R.id.btnTextQue));
		// The second question has two options, so rows 3 and 4 are gone and no option carries over
		// as checked.
		assertEquals(View.GONE, visibility(exam, R.id.linear3));
		assertEquals(View.GONE, visibility(exam, R.id.linear4));
		assertFalse(((RadioButton) exam.findViewById(R.id.radioanswer1)).isChecked());
		tap(exam, R.id.radioanswer1);
		// Option A is wrong on question 2, so its check is stored as "false".
		assertEquals("false", quiz.GET_questionpaperChk("false").get(0).getcheck());
		tap(exam, R.id.btnpreviousquestion);
		// Going back re-checks the option stored for question 2.
		assertTrue(((RadioButton) exam.findViewById(R.id.radioanswer1)).isChecked());
		tap(exam, R.id.btnnextquestion);
		tap(exam, R.id.btnnextquestion);
		assertEquals(View.VISIBLE, visibility(exam, R.id.linear3));
		// Question 3 has four options and no stored answer, so the group reports -1, nothing
		// checked.
		assertEquals(-1, ((android.widget.RadioGroup) exam.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());
	}

	@Test
	public void theTimerCountsDownAndAtItsEndLeavesOnlyTheResultButton() {
		Activity_Question exam = exam(1);
		// The clock starts at ten minutes: a few seconds in it reads 9:5x, 60 seconds later 8:5x,
		// and 600 seconds more end it.
		assertTrue(text(exam, R.id.btnTimer), text(exam, R.id.btnTimer).matches("Time 9 : 5\\d"));
		TestData.idle(60);
		assertTrue(text(exam, R.id.btnTimer), text(exam, R.id.btnTimer).matches("Time 8 : 5\\d"));
		TestData.idle(600);
		assertEquals("Time Over For This Question", text(exam, R.id.btnTimer));
		// At time over the options go INVISIBLE, keeping their space, and only the live result
		// button is left to press.
		assertEquals(View.INVISIBLE, visibility(exam, R.id.radioGroup1));
		assertEquals(View.GONE, visibility(exam, R.id.btnnextquestion));
		assertEquals(View.GONE, visibility(exam, R.id.btnpreviousquestion));
		assertEquals(View.VISIBLE, visibility(exam, R.id.btnresult));
		assertEquals(View.GONE, visibility(exam, R.id.btnresulttemp));
		result(exam);
	}

	@Test
	public void theExamAsksBeforeCancelling() {
		Activity_Question exam = exam(1);
		tap(exam, R.id.imgBtnIcon);
		answer(CANCEL_EXAM, R.id.btnNo);
		tap(exam, R.id.imgBtnPrevious);
		answer(CANCEL_EXAM, R.id.btnNo);
		assertFalse(exam.isFinishing());
		exam.onBackPressed();
		answer(CANCEL_EXAM, R.id.btnYes);
		assertTrue(exam.isFinishing());
	}

	@Test
	public void theResultChartCountsTheExamAndNewTestStartsAgain() {
		Activity_Question exam = exam(1);
		// Question 1 answered right and question 2 reached but left blank give 1 correct, 0 wrong,
		// 1 skip, and 2 of 5 attempted, counting the two questions seen.
		tap(exam, R.id.radioanswer1);
		tap(exam, R.id.btnnextquestion);
		Activity_ResultChart chart = result(exam);
		assertTrue(exam.isFinishing());
		assertEquals("1 Correct", text(chart, R.id.txttrue));
		assertEquals("0 Uncorrect", text(chart, R.id.txtfalse));
		assertEquals("1 Skip", text(chart, R.id.txtskip));
		assertEquals("You Attempt Question  \n2  /  5", text(chart, R.id.txtattempt));
		// New test empties the paper at once and starts the exam again for subject 1; three
		// seconds later its five rows are back.
		tap(chart, R.id.btnNewTest);
		assertEquals(0, quiz.GET_questionpaper().size());
		exam = next(chart, Activity_Question.class);
		assertEquals("1", exam.getIntent().getStringExtra("subjectId"));
		TestData.idle(3);
		assertEquals(5, quiz.GET_questionpaper().size());
	}

	@Test
	public void theReviewMarksEachQuestionAndReturnsToTheChart() {
		Activity_Question exam = exam(1);
		// Question 1 gets A (right), question 2 gets A (wrong, its answer is B), and question 3 is
		// only seen.
		tap(exam, R.id.radioanswer1);
		tap(exam, R.id.btnnextquestion);
		tap(exam, R.id.radioanswer1);
		tap(exam, R.id.btnnextquestion);
		Activity_ResultChart chart = result(exam);
		tap(chart, R.id.btnResult);
		Activity_ResultShow review = next(chart, Activity_ResultShow.class);
		String right = review.getString(R.string.right_sign), wrong = review.getString(R.string.wrong_sign);
		assertEquals("Subject 1 - Result", text(review, R.id.btnTitle));
		assertEquals("1/5", text(review, R.id.btnTextQue));
		assertMark(review, R.id.txtA, right, "#00ff00");
		tap(review, R.id.btnnextquestion);
		assertEquals("2/5", text(review, R.id.btnTextQue));
		assertMark(review, R.id.txtA, wrong, "#ff0000");
		assertMark(review, R.id.txtB, right, "#00ff00");
		assertEquals(View.GONE, visibility(review, R.id.linear3));
		tap(review, R.id.btnnextquestion);
		// On the unanswered third question A keeps its plain label, and C, the right answer, shows
		// the right sign in the colour for an answer not chosen.
		assertMark(review, R.id.txtA, "A. ", "#000000");
		assertMark(review, R.id.txtC, right, "#7A7772");
		tap(review, R.id.btnpreviousquestion);
		assertEquals("2/5", text(review, R.id.btnTextQue));
		// The 0 in the loop stands for the system back key; each way out finishes the review and
		// starts a chart that still counts 1 correct and 1 wrong.
		for (int id : new int[] { R.id.imgBtnIcon, R.id.imgBtnPrevious, 0 }) {
			if (id == 0) {
				review.onBackPressed();
			} else {
				tap(review, id);
			}
			assertTrue(review.isFinishing());
			chart = next(review, Activity_ResultChart.class);
			assertEquals("1 Correct", text(chart, R.id.txttrue));
			assertEquals("1 Uncorrect", text(chart, R.id.txtfalse));
			tap(chart, R.id.btnResult);
			review = next(chart, Activity_ResultShow.class);
		}
	}

	/** Shows "1/1" with the inert next button in place of the live one. */
	private static void assertOnTheOnlyQuestion(Activity activity) {
		assertEquals("1/1", text(activity, R.id.btnTextQue));
		assertEquals(View.GONE, visibility(activity, R.id.btnnextquestion));
		assertEquals(View.VISIBLE, visibility(activity, R.id.btnnextquestiontemp));
	}

	private static void assertMark(Activity review, int id, String mark, String colour) {
		assertEquals(mark, text(review, id));
		// Colours are compared as the ints Color.parseColor gives against the view's current text
		// colour.
		assertEquals(Color.parseColor(colour), ((TextView) review.findViewById(id)).getCurrentTextColor());
	}
}
