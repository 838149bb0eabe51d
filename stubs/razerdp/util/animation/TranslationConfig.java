// Stand-in for BasePopup's TranslationConfig (razerdp.util.animation, not served): moves the popup by
// its own size from one side to another (IDLE = its place).
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Moves from the from sides to the to sides whatever show is; only dismissing keeps the last
 * frame.
 */
public class TranslationConfig extends BaseAnimationConfig {
    public static final TranslationConfig FROM_TOP = new TranslationConfig().from(Direction.TOP);
    public static final TranslationConfig TO_TOP = new TranslationConfig().to(Direction.TOP);

    private Direction[] from = {Direction.IDLE};
    private Direction[] to = {Direction.IDLE};

    public TranslationConfig from(Direction... directions) {
        from = directions;
        return this;
    }

    public TranslationConfig to(Direction... directions) {
        to = directions;
        return this;
    }

    @Override
    public Animation a(boolean show) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fractionX(from), Animation.RELATIVE_TO_SELF, fractionX(to),
                Animation.RELATIVE_TO_SELF, fractionY(from), Animation.RELATIVE_TO_SELF, fractionY(to));
        animation.setDuration(c);
        animation.setFillAfter(!show);
        return animation;
    }
}
