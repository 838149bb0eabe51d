/*
 * Passes countdown events to the time view. Each tick advances the view through MinnTimeView.tick,
 * and the finish reports code 100 to the view's listener.
 */
package app.mine.click;

import com.daltaro.guoling.main.page_min.min_new.view.MinnTimeView;
import app.timer.CountDownListener;

public final class MinnTimeTickListener implements CountDownListener {

    public final MinnTimeView timeView;

    public MinnTimeTickListener(MinnTimeView timeView) {
        this.timeView = timeView;
    }

    @Override
    public void onTick(long l) {
        // Exceptions from tick are caught and dropped, so they do not propagate out of onTick.
        try {
            MinnTimeView.tick(timeView);
        }catch (Exception ignore){
        }
    }

    @Override
    public void onFinish() {
        timeView.getListener().onCallback(100);
    }

}
