/*
 * Each update moves the inherited position by velocity times elapsed milliseconds divided by 1000,
 * then multiplies velocity by the fixed friction factor.
 */
package com.android.piechart.extra;

public class FrictionDynamics extends Dynamics {
    private float mFrictionFactor;

    public FrictionDynamics(float frictionFactor) {
        this.mFrictionFactor = frictionFactor;
    }

    @Override
    protected void onUpdate(int elapseTime) {
        this.mPosition += (this.mVelocity * ((float) elapseTime)) / 1000.0f;
        this.mVelocity *= this.mFrictionFactor;
    }
}
