/*
 * Receives candidate points from a ZXing decoder and appends them to the ViewfinderView's shared
 * possibleResultPoints list, trimming the list so it cannot grow without bound.
 */
package app.scan;

import com.daltaro.guoling.module.qr.view.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;

public final class DecodeHints implements ResultPointCallback {
    public final ViewfinderView viewfinder;

    public DecodeHints(ViewfinderView viewfinderView) {
        viewfinder = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint resultPoint) {
        final ArrayList<ResultPoint> points = viewfinder.possibleResultPoints;

        // The list itself is the lock, so any other code that reads or changes it must synchronize
        // on the same list.
        synchronized (points) {
            points.add(resultPoint);
            int size = points.size();
            // Trimming starts only above 20 points: at 21, indexes 0 to 10 are cleared, so outside
            // the lock the list holds at most 20 points.
            if (size > 20) {
                // keep only the 10 most recent points
                points.subList(0, size - 10).clear();
            }
        }
    }
}
