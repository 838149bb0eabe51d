// Stand-in for BasePopup's ScaleConfig (razerdp.util.animation, not served; the app calls its members
// by their obfuscated names). d(...) names the corner the popup grows from, e(...) the corner it shrinks to:
// showing scales 0 -> 1 about the d corner, dismissing 1 -> 0 about the e corner.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Corners become pivots as fractions of the popup's size: LEFT/TOP give 0, none 0.5, RIGHT/BOTTOM
 * 1; dismissing keeps the last frame.
 */
public class ScaleConfig extends BaseAnimationConfig {
    private Direction[] from = {Direction.IDLE};
    private Direction[] to = {Direction.IDLE};

    public ScaleConfig d(Direction... directions) {
        from = directions;
        return this;
    }

    public ScaleConfig e(Direction... directions) {
        to = directions;
        return this;
    }

    private static float pivot(float fraction) {
        return (fraction + 1f) / 2f;
    }

    @Override
    public Animation a(boolean show) {
        Direction[] corner = show ? from : to;
        float px = pivot(fractionX(corner));
        float py = pivot(fractionY(corner));
        float start = show ? 0f : 1f;
        float end = show ? 1f : 0f;
        ScaleAnimation animation = new ScaleAnimation(start, end, start, end,
                Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        animation.setDuration(c);
        animation.setFillAfter(!show);
        return animation;
    }
}
