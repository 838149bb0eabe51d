/*
 * On a debounced click, hides the end popup and then sends event code 100 with no arguments to its
 * listener.
 */
package app.redpacket;

import android.view.View;

import com.daltaro.guoling.main.page_min.red_lucky.pop.RedyEndPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class RedyEndClickListener extends DebouncedClickListener {
    public final RedyEndPop pop;
    public RedyEndClickListener(RedyEndPop p) { pop = p; }

    @Override public final void onNoDoubleClick(View v) {
        pop.hide();
        pop.getListener().onCallback(100);
    }
}
