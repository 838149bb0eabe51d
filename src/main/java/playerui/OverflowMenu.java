/*
 * Two fixed-range animators, 0 to 1 for showing and 1 to 0 for hiding, plus the time of the last
 * interaction.
 */
package playerui;

import android.animation.ValueAnimator;

/**
 * The overflow part of a player control view: animators that slide the extra controls in and
 * out, and the time of the last user interaction (which keeps the controls shown).
 */
public class OverflowMenu {
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);
    public long lastInteractionTime;

    public void onUserInteraction() {
        // uptimeMillis does not follow wall-clock changes, so later comparisons against it stay
        // monotonic.
        lastInteractionTime = android.os.SystemClock.uptimeMillis();
    }
}
