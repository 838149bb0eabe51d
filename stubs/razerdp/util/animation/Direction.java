// Stand-in for BasePopup (razerdp, not served): sides an animation config moves from or to; IDLE is the
// popup's own place.
package razerdp.util.animation;

/**
 * IDLE counts as offset 0 in the fraction helpers.
 */
public enum Direction {
    IDLE, LEFT, TOP, RIGHT, BOTTOM
}
