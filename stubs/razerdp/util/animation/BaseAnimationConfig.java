// Stand-in for BasePopup's BaseAnimationConfig (razerdp.util.animation, not served; the app calls its
// members by their obfuscated names). a(true) builds the animation for showing, a(false) the one for
// dismissing; c is the duration in ms.
package razerdp.util.animation;

import android.view.animation.Animation;

/**
 * Subclasses build a(show)'s Animation; fractionX/fractionY map sides to -1, 0 or 1.
 */
public abstract class BaseAnimationConfig {
    public long c = 300;

    public abstract Animation a(boolean show);

    protected static float fractionX(Direction[] dirs) {
        float x = 0f;
        for (Direction d : dirs) {
            if (d == Direction.LEFT) x = -1f;
            else if (d == Direction.RIGHT) x = 1f;
        }
        return x;
    }

    protected static float fractionY(Direction[] dirs) {
        float y = 0f;
        for (Direction d : dirs) {
            if (d == Direction.TOP) y = -1f;
            else if (d == Direction.BOTTOM) y = 1f;
        }
        return y;
    }
}
