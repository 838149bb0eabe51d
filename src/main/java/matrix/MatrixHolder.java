/*
 * Entry (row, col) sits at row*3+col, so row 1, column 2 is strengths[5]; all entries start at
 * zero.
 */
package matrix;

import java.util.Arrays;

/** A 3x3 matrix of strengths, row by row. */
public final class MatrixHolder {
    public final float[] strengths = new float[9];

    @Override
    public String toString() {
        return Arrays.toString(strengths);
    }
}
