package com.android.piechart.extra;

/**
 * A position and a velocity that move on with time: update hands the milliseconds passed since
 * the last update to onUpdate, where a subclass moves them.
 */
public abstract class Dynamics {

	protected float mPosition;
	protected float mVelocity;
	private long mLastTime;

	public void setState(float position, float velocity, long now) {
		mPosition = position;
		mVelocity = velocity;
		mLastTime = now;
	}

	public void update(long now) {
		onUpdate((int) (now - mLastTime));
		mLastTime = now;
	}

	/**
	 * At rest once the speed has fallen below the tolerance, in position units per second.
	 */
	public boolean isAtRest(float velocityTolerance) {
		return Math.abs(mVelocity) < velocityTolerance;
	}

	public float getPosition() {
		return mPosition;
	}

	protected abstract void onUpdate(int elapseTime);
}
