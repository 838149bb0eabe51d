/*
 * Records the string from the first argument in the popup's extraViews, ends the animator, removes
 * the red-packet view and animates the popup from the view's window position.
 */
package app.redpacket;

import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedLuckPop;
import com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView;

import java.util.ArrayList;

public final class RedBaoChangeListener implements OnAppListener.OnViewChangeListener {
    public final RedLuckPop pop;
    public final RedBaoView redBao;
    public final ObjectAnimator animator;
    public final FrameLayout layout;

    public RedBaoChangeListener(RedLuckPop popup, RedBaoView rb, ObjectAnimator oa, FrameLayout fl) {
        pop = popup; redBao = rb; animator = oa; layout = fl;
    }

    @Override
    public final void onCallback(int what, Object... args) {
        // Any exception, such as an empty args array or a non-String first argument, is logged and
        // swallowed.
        try {
            RedLuckPop p = pop;
            if (p.extraViews == null) p.extraViews = new ArrayList<>();
            p.extraViews.add((String) args[0]);

            int[] loc = new int[2];
            // The location is read before removeView, while the view is still attached.
            redBao.getLocationInWindow(loc);

            animator.end();

            layout.removeView(redBao);
            RedLuckPop.animateFromLocation(p, layout, loc);
        } catch (Exception e) { LogUtils.e(e); }
    }
}
