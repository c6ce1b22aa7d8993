/*
 * Checks the chapter screen over three subjects holding 3, 0 and 30 questions: the rows of both
 * tabs, the tab strip and pager following each other, share, info and the ways back, which screen
 * a tapped subject opens and what it clears first, and an ad that shows only with a network.
 */
package in.belnevio.rajgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torterix.dao.QUESTIONPAPER;
import com.torterix.dao.QUIZ;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

	private Activity_Chapter chapter;
	private final QUIZ quiz = new QUIZ();

	@Before
	public void startTheApp() throws Exception {
		TestData.subjects(3, 0, 30);
		chapter = Robolectric.buildActivity(Activity_Chapter.class).setup().get();
		TestData.idle(1);
	}

	/** The list of the page that carries this tab position. */
	private ListView list(int tab) {
		ViewPager pager = (ViewPager) chapter.findViewById(R.id.pager);
		// Pages are matched by the "tabposition" of their first item, not by child index, so the
		// pager's order of children does not matter; each list needs at least one row.
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView list = (ListView) pager.getChildAt(i).findViewById(R.id.listchapter);
			if (((Map<?, ?>) list.getAdapter().getItem(0)).get("tabposition").equals("" + tab)) {
				return list;
			}
		}
		throw new AssertionError("no list for tab " + tab);
	}

	private View row(int tab, int position) {
		ListView list = list(tab);
		// A null convertView makes the adapter build a fresh row, detached from the list, just for
		// reading its texts.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void bothTabsListEverySubjectWithItsCountInAlternatingColours() {
		for (int tab = 0; tab < 2; tab++) {
			assertEquals(3, list(tab).getAdapter().getCount());
			// Row texts carry a number and padding spaces exactly, e.g. "1.   Subject 1" for the
			// first row and "     3 Question" for its count.
			assertEquals("1.   Subject 1", text(row(tab, 0), R.id.txtchapter));
			assertEquals("     3 Question", text(row(tab, 0), R.id.txtquestion));
			assertEquals("     0 Question", text(row(tab, 1), R.id.txtquestion));
			assertEquals("3.   Subject 3", text(row(tab, 2), R.id.txtchapter));
			assertEquals("     30 Question", text(row(tab, 2), R.id.txtquestion));
			int[] colours = new int[3];
			for (int i = 0; i < 3; i++) {
				colours[i] = ((ColorDrawable) row(tab, i).findViewById(R.id.linearchapter).getBackground()).getColor();
			}
			// Background colours alternate by row: rows 0 and 2 share one, row 1 differs.
			assertNotEquals(colours[0], colours[1]);
			assertEquals(colours[0], colours[2]);
		}
	}

	@Test
	public void tabsAndPagerFollowEachOther() {
		ViewGroup tabs = (ViewGroup) chapter.findViewById(R.id.tabs);
		ViewPager pager = (ViewPager) chapter.findViewById(R.id.pager);
		assertEquals("Practice", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("Exam", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertTrue(tabs.getChildAt(0).isSelected());

		// The click runs setCurrentItem(1), the pager's onPageSelected then marks tab 1, and the
		// two tabs end with different backgrounds.
		tabs.getChildAt(1).performClick();
		TestData.idle(1);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());
		assertNotEquals(((ColorDrawable) tabs.getChildAt(0).getBackground()).getColor(),
				((ColorDrawable) tabs.getChildAt(1).getBackground()).getColor());

		// A change made on the pager alone must move the mark back as well.
		pager.setCurrentItem(0);
		TestData.idle(1);
		assertTrue(tabs.getChildAt(0).isSelected());
		assertFalse(tabs.getChildAt(1).isSelected());
	}

	@Test
	public void shareOpensAChooserWithPlainText() {
		chapter.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(chapter).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual share intent in its EXTRA_INTENT extra.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
	}

	@Test
	public void infoShowsTheOverlayAndATapHidesIt() {
		View overlay = chapter.findViewById(R.id.linear_dailog);
		assertEquals(View.GONE, overlay.getVisibility());
		chapter.findViewById(R.id.btnInfo).performClick();
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// The overlay itself takes the tap that hides it.
		overlay.performClick();
		assertEquals(View.GONE, overlay.getVisibility());
	}

	@Test
	public void theBackButtonsAndBackLeave() {
		chapter.findViewById(R.id.imgBtnPrevious).performClick();
		assertTrue(chapter.isFinishing());
		// A new activity is built for each way out, since the last one is already finishing.
		chapter = Robolectric.buildActivity(Activity_Chapter.class).setup().get();
		chapter.findViewById(R.id.imgbtnbackch).performClick();
		assertTrue(chapter.isFinishing());
		chapter = Robolectric.buildActivity(Activity_Chapter.class).setup().get();
		chapter.onBackPressed();
		assertTrue(chapter.isFinishing());
	}

	@Test
	public void aSubjectInThePracticeTabDeletesTheOldPracticePaperAndOpensPractice() {
		// A leftover practice row for unrelated subject 9 must be gone once a subject is tapped.
		quiz.INSERT_practicepaper(new QUESTIONPAPER("900", "9", "old", "a", "b", "c", "d", "A"));
		row(0, 2).findViewById(R.id.txtchapter).performClick();
		assertEquals(0, quiz.GET_practiceAll().size());
		Intent next = shadowOf(chapter).getNextStartedActivity();
		assertEquals(new ComponentName(chapter, Activity_Practice.class), next.getComponent());
		// Row 2 of tab 0 is subject 3; its id and name go on as string extras.
		assertEquals("3", next.getStringExtra("subjectId"));
		assertEquals("Subject 3", next.getStringExtra("subject_name"));
	}

	@Test
	public void aSubjectInTheExamTabDeletesTheOldQuestionPaperAndOpensExamDetail() {
		quiz.INSERT_questionpaper(new QUESTIONPAPER("900", "9", "old", "a", "b", "c", "d", "A", "", ""));
		// Row 0 of the exam tab is subject 1.
		row(1, 0).findViewById(R.id.txtchapter).performClick();
		assertEquals(0, quiz.GET_questionpaper().size());
		Intent next = shadowOf(chapter).getNextStartedActivity();
		assertEquals(new ComponentName(chapter, Activity_ExamDetail.class), next.getComponent());
		assertEquals("1", next.getStringExtra("subjectId"));
		assertEquals("Subject 1", next.getStringExtra("subject_name"));
	}

	@Test
	public void anAdIsRequestedAndShownOnlyWithAConnectedNetwork() {
		assertEquals(View.VISIBLE, chapter.findViewById(R.id.adMob1).getVisibility());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// The running activity keeps its ad view as it was, so a new one is built to see the
		// effect of no active network.
		chapter = Robolectric.buildActivity(Activity_Chapter.class).setup().get();
		TestData.idle(1);
		assertEquals(View.GONE, chapter.findViewById(R.id.adMob1).getVisibility());
	}
}
