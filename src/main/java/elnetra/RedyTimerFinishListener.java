/*
 * Timer listener that calls RedyTimeView.tick on every tick and swallows any exception thrown
 * there; finishing does nothing.
 */
package elnetra;

import com.daltaro.guoling.main.page_min.red_lucky.view.RedyTimeView;
import com.lornelio.xbase.plug.CountTimer;

public final class RedyTimerFinishListener implements CountTimer.TimerListener {

    public final RedyTimeView view;

    public RedyTimerFinishListener(RedyTimeView view) {
        this.view = view;
    }

    @Override
    public void onTick(long time) {
        try {
            RedyTimeView.tick(view);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish() {
    }
}
