/*
 * Animation-end hook tied to a PayCountDownTimer. When the animator finishes, it treats the
 * timer's target as the shop frame, clears that frame's hasData flag and then fires callback code
 * 115 on the frame's listener.
 */
package animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.daltaro.guoling.main.page_home.live.hv_play.view.shop.PlayShopFramView;

/**
 * End of the shrink animation of the live shop card (PayCountDownTimer mode 7): the shop frame is
 * free again, and its host is told (115) to show the next queued goods.
 */
public final class TimerAnimatorListener extends AnimatorListenerAdapter {
    public final PayCountDownTimer timer;

    public TimerAnimatorListener(PayCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // target must be a PlayShopFramView here, or the cast throws ClassCastException when the
        // animation ends.
        PlayShopFramView frame = (PlayShopFramView) timer.target;
        frame.hasData = false;
        // hasData is cleared before the callback fires, so the listener already finds the frame
        // marked empty when it runs.
        frame.getListener().onCallback(115);
    }
}
