/*
 * Maps an input in 0 to 1 onto a table of evenly spaced samples, combining the two samples around
 * the input with the input's fraction through their step. The table must hold at least two
 * entries, because stepSize divides by length minus 1.
 */
package app.interpolator;

import android.view.animation.Interpolator;

import com.google.android.exoplayer2.StringConcat;

public abstract class LookupTableInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        // Inputs outside 0 to 1 clamp to exactly 0 or 1, whatever the table's end values are.
        if (input >= 1.0f) return 1.0f;
        if (input <= 0.0f) return 0.0f;

        float[] table = this.table;
        // clamped so that pos + 1 stays inside the table
        int pos = Math.min((int) ((table.length - 1) * input), table.length - 2);

        // For that example the fraction is (0.6 - 2 * 0.25) / 0.25 = 0.4.
        return StringConcat.e(table[pos + 1], table[pos], (input - pos * stepSize) / stepSize, table[pos]);
    }

    public final float[] table;
    public final float stepSize;

    public LookupTableInterpolator(float[] table) {
        this.table = table;
        stepSize = 1f / (table.length - 1);
    }
}
