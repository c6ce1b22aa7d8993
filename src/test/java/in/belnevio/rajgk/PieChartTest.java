/*
 * Robolectric tests that open the result chart screen as the exam does, then check how its pie
 * chart draws and turns. The chart field is set before each test, and arcs() redraws it onto a
 * recording canvas each time it is called, so every read shows its current angle. A drag is sent
 * as raw touch events, and TestData.idle runs the main looper's posted work, which drives the
 * turning between reads. The last test checks FrictionDynamics on its own with worked numbers.
 */
package in.belnevio.rajgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.piechart.extra.Dynamics;
import com.android.piechart.extra.FrictionDynamics;
import com.android.piechart.views.PieChartView;
import com.torterix.dao.QUESTIONPAPER;
import com.torterix.dao.QUIZ;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PieChartTest {

	private PieChartView chart;

	/** As the exam opens it: four questions shown of five, two right, one wrong, one skipped. */
	@Before
	public void openTheChartAsTheExamDoes() {
		QUIZ quiz = new QUIZ();
		for (int i = 1; i <= 5; i++) {
			// Five questions with ids "1" to "5", all in subject "1" and all with answer "A".
			quiz.INSERT_questionpaper(new QUESTIONPAPER("" + i, "1", "q", "a", "b", "c", "d", "A", "", ""));
		}
		QUIZ.updateQuestionAns("1", "A", "true");
		QUIZ.updateQuestionAns("2", "A", "true");
		QUIZ.updateQuestionAns("3", "B", "false");
		Intent intent = new Intent().putExtra("count", "4").putExtra("subjectId", "1")
				.putExtra("total", "5").putExtra("from", "question").putExtra("subject_name", "Subject 1");
		// setup() runs the activity through its lifecycle so the chart has a size before it is
		// drawn.
		chart = (PieChartView) Robolectric.buildActivity(Activity_ResultChart.class, intent).setup().get()
				.findViewById(R.id.chart);
		TestData.idle(1);
	}

	/** Each slice that the chart draws: start angle, sweep angle and colour. */
	private float[][] arcs() {
		final List<float[]> arcs = new ArrayList<float[]>();
		// Only drawArc is recorded; each slice becomes start, sweep and colour, with the colour
		// stored as a float.
		chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
				arcs.add(new float[] { start, sweep, paint.getColor() });
			}
		});
		return arcs.toArray(new float[0][]);
	}

	private static void assertASliceMiddleAtTheBottom(float[][] arcs) {
		float nearest = 360;
		for (float[] arc : arcs) {
			// Gives the slice middle's distance from 90 degrees, which is straight down on an
			// Android canvas; the double modulo keeps negatives in range, so start -200 with sweep
			// 180 gives 160.
			float off = ((arc[0] + arc[1] / 2 - 90) % 360 + 360) % 360;
			nearest = Math.min(nearest, Math.min(off, 360 - off));
		}
		assertEquals(0, nearest, 0.01);
	}

	private void touch(int action, long time, float x, float y) {
		chart.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	@Test
	public void theChartDrawsAProportionalSliceEachAndRestsWithOneAtTheBottom() {
		float[][] arcs = arcs();
		assertEquals(3, arcs.length);
		// Shares of four shown: 2 of 4 is 180 degrees and 1 of 4 is 90.
		assertEquals(180, arcs[0][1], 0.01);
		assertEquals(90, arcs[1][1], 0.01);
		assertEquals(90, arcs[2][1], 0.01);
		assertNotEquals(arcs[0][2], arcs[1][2]);
		assertNotEquals(arcs[1][2], arcs[2][2]);
		assertNotEquals(arcs[0][2], arcs[2][2]);
		assertASliceMiddleAtTheBottom(arcs);
	}

	@Test
	public void aFlungChartTurnsOnSlowsAndSettlesWithASliceMiddleAtTheBottom() {
		float cx = chart.getWidth() / 2f, cy = chart.getHeight() / 2f;
		float before = arcs()[0][0];
		long now = SystemClock.uptimeMillis();
		// Dragging from right of centre to below it is a clockwise quarter turn.
		touch(MotionEvent.ACTION_DOWN, now, cx + 50, cy);
		touch(MotionEvent.ACTION_MOVE, now + 20, cx, cy + 50);
		touch(MotionEvent.ACTION_UP, now + 20, cx, cy + 50);
		assertEquals(before + 90, arcs()[0][0], 0.01);
		TestData.idle(1);
		float turning = arcs()[0][0];
		TestData.idle(1);
		float slower = arcs()[0][0];
		// Within a second the first slice has gone more than a full turn past the dragged 90
		// degrees.
		assertTrue(turning > before + 450 && slower > turning);
		TestData.idle(30);
		float rest = arcs()[0][0];
		assertTrue(rest - slower < slower - turning);
		assertASliceMiddleAtTheBottom(arcs());
		TestData.idle(5);
		// Five more seconds change nothing, so the chart has stopped.
		assertEquals(rest, arcs()[0][0], 0);
	}

	@Test
	public void frictionDynamicsMovesByItsVelocityAndSlowsToRest() {
		Dynamics dynamics = new FrictionDynamics(0.5f);
		// State is position 10 and velocity 100 at time 1000 ms; the moves 50, 50 and 25 fit a
		// velocity of 100, then 50, then 25, and it is under 20 only after the third update.
		dynamics.setState(10, 100, 1000);
		dynamics.update(1500);
		assertEquals(60, dynamics.getPosition(), 1e-4);
		dynamics.update(2500);
		assertEquals(110, dynamics.getPosition(), 1e-4);
		assertFalse(dynamics.isAtRest(20));
		dynamics.update(3500);
		assertEquals(135, dynamics.getPosition(), 1e-4);
		assertTrue(dynamics.isAtRest(20));
	}
}
