/*
 * Calls RedyTimeView.tick for each timer tick and discards any exception so it does not reach the
 * timer; the finish callback is empty.
 */
package elnetra;

import com.daltaro.guoling.main.page_min.red_lucky.view.RedyTimeView;
import com.lornelio.xbase.plug.CountTimer;

public final class RedyTimerTickListener implements CountTimer.TimerListener {

    public final RedyTimeView view;

    public RedyTimerTickListener(RedyTimeView view) {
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
