// Stand-in for com.autonavi.amap.mapcore.DPoint (Amap map SDK internals, not served; not the real SDK): a double point (x longitude, y latitude) with a small reuse pool.
package com.autonavi.amap.mapcore;

import java.util.ArrayDeque;

public class DPoint {
    private static final int POOL_SIZE = 32;
    private static final ArrayDeque<DPoint> POOL = new ArrayDeque<>();

    public double x;
    public double y;

    public DPoint() {
    }

    public DPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static DPoint obtain() {
        synchronized (POOL) {
            DPoint p = POOL.poll();
            if (p != null) {
                p.x = 0;
                p.y = 0;
                return p;
            }
        }
        return new DPoint();
    }

    public static DPoint obtain(double x, double y) {
        DPoint p = obtain();
        p.x = x;
        p.y = y;
        return p;
    }

    /** Hands the point back to the pool; it must not be used afterwards. */
    public void recycle() {
        synchronized (POOL) {
            if (POOL.size() < POOL_SIZE && !POOL.contains(this)) {
                POOL.push(this);
            }
        }
    }

    @Override
    public String toString() {
        return "DPoint(" + x + ", " + y + ")";
    }
}
