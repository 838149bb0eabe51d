package com.lornelio.xbase.nest;

/**
 * Decides, for one move step, whether the parent ParentScrollView takes the gesture instead of
 * the ChildView.
 */
public interface NestListener {
    /**
     * offsetX and offsetY are the move in px since the previous event (positive: right, down).
     */
    boolean allowParent(int offsetX, int offsetY);
}
