/*
 * Static helpers that start ObjectAnimator animations on a view: an endless Y-axis spin, and 250
 * ms alpha fades in and out. The fade-out hands off to FadeOutListener, which hides the view and
 * notifies a listener once the fade ends.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.daltaro.guoling.base.OnAppListener;

public abstract class AnimationHelper {
    public static ObjectAnimator startSpinAnimation(View rightView) {
        ObjectAnimator spin = ObjectAnimator.ofFloat(rightView,
                "rotationY", 0f, 360f);
        spin.setRepeatCount(2);
        // The INFINITE count replaces the count of 2, so the view turns one linear 360° per second
        // until the returned animator is cancelled.
        spin.setRepeatCount(ObjectAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spin.setDuration(1000);
        spin.start();
        return spin;
    }

    public static void fadeOutThenCallback(View view, OnAppListener.OnViewChangeListener listener) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(250);
        fadeOut.start();
        // Adding the listener just after start() still catches the end, because the fade finishes
        // on a later frame.
        fadeOut.addListener(new FadeOutListener(view, listener));
    }

    public static void fadeIn(View view) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(250);
        fadeIn.start();
    }
    
}
