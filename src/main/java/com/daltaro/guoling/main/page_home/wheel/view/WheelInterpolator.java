/*
 * Time curve for a wheel spin that also records each fraction it hands out in a shared array.
 */
package com.daltaro.guoling.main.page_home.wheel.view;

import android.animation.TimeInterpolator;

/**
 * Pace of a wheel spin: fast at first, slowing to a stop on the prize. state[0] holds the last
 * fraction handed out.
 */
public final class WheelInterpolator implements TimeInterpolator {
    public final float[] state;

    public WheelInterpolator(float[] state) {
        this.state = state;
    }

    @Override
    public float getInterpolation(float input) {
        // This is the ease-out curve 1 - (1 - t)^2: t = 0.5 gives 0.75 and t = 1 gives 1, so most
        // of the turn happens early.
        float value = 1f - (1f - input) * (1f - input);
        // The value is written into the shared array so any other code holding the same array can
        // read the latest fraction.
        state[0] = value;
        return value;
    }
}
