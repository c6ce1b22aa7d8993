/*
 * Builds the chapter screen and prints, for each tab in turn, its title in brackets and then the
 * chapter and question text of every row on its page; nothing is asserted.
 */
package in.belnevio.rajgk;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): Android's way in, under Robolectric. The manifest's application, then its
 * launcher activity, its posted work run, then the text that the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		Activity_Chapter chapter = Robolectric.buildActivity(Activity_Chapter.class).setup().get();
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		ViewGroup tabs = (ViewGroup) chapter.findViewById(R.id.tabs);
		ViewPager pager = (ViewPager) chapter.findViewById(R.id.pager);
		for (int t = 0; t < tabs.getChildCount(); t++) {
			System.out.println("[" + ((TextView) tabs.getChildAt(t)).getText() + "]");
			pager.setCurrentItem(t);
			ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
			ListView list = (ListView) pager.getChildAt(t).findViewById(R.id.listchapter);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// getView with no recycled view builds every row, including rows that are not on
				// screen.
				View row = list.getAdapter().getView(i, null, list);
				System.out.println("" + ((TextView) row.findViewById(R.id.txtchapter)).getText()
						+ ((TextView) row.findViewById(R.id.txtquestion)).getText());
			}
		}
	}
}
