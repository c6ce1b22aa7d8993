package com.android.piechart.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.piechart.adapter.PieChartAdapter;
import com.android.piechart.extra.Dynamics;

/**
 * Draws one slice per adapter value, its angle in proportion to the value. A drag turns the
 * chart; on release it goes on turning through its Dynamics, and once at rest it turns so that
 * the middle of the nearest slice points at the snap anchor.
 */
public class PieChartView extends View {

	/**
	 * Anchor angles are canvas angles: degrees clockwise from three o'clock.
	 */
	public enum PieChartAnchor {
		BOTTOM(90);

		final float angle;

		PieChartAnchor(float angle) {
			this.angle = angle;
		}
	}

	/** Slice colours in adapter order: correct, wrong, skipped. */
	private static final int[] COLORS = { 0xFF1B8E20, 0xFFD50000, 0xFF9E9E9E };
	/** Degrees per second below which the chart is at rest. */
	private static final float REST_VELOCITY = 5f;
	private static final int FRAME_MS = 16;

	private PieChartAdapter adapter;
	private Dynamics dynamics;
	private PieChartAnchor anchor;
	private float rotation;
	private float lastAngle, velocity;
	private long lastTime;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	private final Runnable animator = new Runnable() {
		@Override
		public void run() {
			dynamics.update(SystemClock.uptimeMillis());
			rotation = dynamics.getPosition();
			if (dynamics.isAtRest(REST_VELOCITY)) {
				rotation += snapOffset();
			} else {
				postDelayed(this, FRAME_MS);
			}
			invalidate();
		}
	};

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDynamics(Dynamics dynamics) {
		this.dynamics = dynamics;
	}

	public void setSnapToAnchor(PieChartAnchor anchor) {
		this.anchor = anchor;
	}

	public void setAdapter(PieChartAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	/**
	 * Sets the chart going from where it stands, so that it settles at its anchor.
	 */
	public void onResume() {
		fling(0);
	}

	private void fling(float velocity) {
		removeCallbacks(animator);
		dynamics.setState(rotation, velocity, SystemClock.uptimeMillis());
		post(animator);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f,
				event.getX() - getWidth() / 2f));
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(animator);
			velocity = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float delta = wrap(angle - lastAngle);
			rotation += delta;
			if (event.getEventTime() > lastTime) {
				velocity = delta * 1000f / (event.getEventTime() - lastTime);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			fling(velocity);
			break;
		}
		lastAngle = angle;
		lastTime = event.getEventTime();
		return true;
	}

	/** An angle in degrees brought into -180..180. */
	private static float wrap(float degrees) {
		degrees %= 360;
		if (degrees > 180) {
			degrees -= 360;
		} else if (degrees < -180) {
			degrees += 360;
		}
		return degrees;
	}

	private float total() {
		float total = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			total += adapter.getValue(i);
		}
		return total;
	}

	/** The turn that brings the middle of the nearest slice that shows to the anchor. */
	private float snapOffset() {
		float total = total();
		float start = rotation;
		float offset = 360;
		for (int i = 0; i < adapter.getCount(); i++) {
			float sweep = 360 * adapter.getValue(i) / total;
			float turn = wrap(anchor.angle - (start + sweep / 2));
			if (sweep > 0 && Math.abs(turn) < Math.abs(offset)) {
				offset = turn;
			}
			start += sweep;
		}
		return offset;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		float radius = Math.min(getWidth(), getHeight()) * 0.45f;
		oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius,
				getWidth() / 2f + radius, getHeight() / 2f + radius);
		float total = total();
		float start = rotation;
		for (int i = 0; i < adapter.getCount(); i++) {
			float sweep = 360 * adapter.getValue(i) / total;
			paint.setColor(COLORS[i % COLORS.length]);
			canvas.drawArc(oval, start, sweep, true, paint);
			start += sweep;
		}
	}
}
