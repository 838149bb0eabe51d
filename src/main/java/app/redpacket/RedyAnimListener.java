/*
 * When the red-packet animation ends, removes the red-packet view from its layout and then
 * notifies the popup.
 */
package app.redpacket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.daltaro.guoling.main.page_min.red_lucky.pop.RedLuckPop;
import com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView;

/** Anim end listener  */
public final class RedyAnimListener extends AnimatorListenerAdapter {
    public final RedLuckPop pop;
    public final FrameLayout layout;
    public final RedBaoView redBao;
    public RedyAnimListener(RedLuckPop popup, FrameLayout fl, RedBaoView rb) {
        pop = popup; layout = fl; redBao = rb;
    }
    @Override public final void onAnimationEnd(Animator animation) {
        // Removal runs first, so the popup is notified after the view is gone.
        layout.removeView(redBao);
        RedLuckPop.onRedBaoRemoved(pop);
    }
}
