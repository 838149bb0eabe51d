/*
 * Holds the timing of one auto-scroll. start() stamps e and f with the animation clock and clears
 * the stop. a(now) maps a time to the ramp value in three phases: before e, while running, and
 * after the stop.
 */
package androidx.core.widget;

import android.view.animation.AnimationUtils;

/**
 * Ramping scroll speed of an auto-scroll: e start time, f time of the last delta, g stop time
 * (-1 while running), h value at stop, i ramp-down length, d scroll speed (px per ms).
 */
public final class AutoScrollRamp {
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i = 500;
    public int j = 500;
    public float d;

    /** The ramp value (0..1) at the time. */
    public float a(long now) {
        if (now < e) {
            return 0.0f;
        }
        // Running phase: with j at 500, 250 ms in gives 0.5 × 0.5 = 0.25, and the value caps at
        // 0.5 from 500 ms on.
        if (g < 0 || now < g) {
            long elapsed = now - e;
            return 0.5f * Math.max(0.0f, Math.min(1.0f, (float) elapsed / j));
        }
        long elapsedSinceEnd = now - g;
        // After the stop, with h at 0.5 and i at 500, the value is 0.5 at the stop, 0.75 at 250 ms
        // and 1.0 from 500 ms on.
        return (1.0f - h) + h * Math.max(0.0f, Math.min(1.0f, (float) elapsedSinceEnd / i));
    }

    public void start() {
        e = AnimationUtils.currentAnimationTimeMillis();
        g = -1L;
        f = e;
        h = 0.5f;
    }
}
