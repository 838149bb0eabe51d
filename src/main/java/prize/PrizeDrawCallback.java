/*
 * One-method callback that the wheel's owner implements.
 */
package prize;

/** Hears a tap on the prize wheel's start button. */
public interface PrizeDrawCallback {
    void startDraw();
}
