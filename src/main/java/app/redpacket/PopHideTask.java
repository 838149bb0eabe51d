/*
 * Hides the red-packet popup and then reports event code 100 with its extraViews list to the
 * popup's listener.
 */
package app.redpacket;

import com.daltaro.guoling.main.page_min.red_lucky.pop.RedLuckPop;

/** Hide popup runnable */
public final class PopHideTask implements Runnable {
    public final RedLuckPop pop;
    public PopHideTask(RedLuckPop p) { pop = p; }

    @Override
    public final void run() {
        pop.hide();
        pop.getListener().onCallback(100, pop.extraViews);
    }
}
