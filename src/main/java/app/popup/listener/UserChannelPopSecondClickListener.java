/*
 * Debounced click handler that reports code 100 with the value 2 to a UserChannelPop's listener
 * and then hides the pop; its sibling handler sends 1.
 */
package app.popup.listener;

import android.view.View;

import com.daltaro.guoling.main.page_afront.pop.UserChannelPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class UserChannelPopSecondClickListener extends DebouncedClickListener {
    public final UserChannelPop pop;

    public UserChannelPopSecondClickListener(UserChannelPop userChannelPop) {
        pop = userChannelPop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        pop.getListener().onCallback(100, 2);
        pop.hide();
    }
}
