// Stand-in for com.autonavi.amap.mapcore.FPoint (Amap map SDK internals, not served; not the real SDK): a float screen point with a small reuse pool.
package com.autonavi.amap.mapcore;

import java.util.ArrayDeque;

public class FPoint {
    private static final int POOL_SIZE = 32;
    private static final ArrayDeque<FPoint> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    public FPoint() {
    }

    public FPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static FPoint obtain() {
        synchronized (POOL) {
            FPoint p = POOL.poll();
            if (p != null) {
                p.x = 0;
                p.y = 0;
                return p;
            }
        }
        return new FPoint();
    }

    public static FPoint obtain(float x, float y) {
        FPoint p = obtain();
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
        return "FPoint(" + x + ", " + y + ")";
    }
}
