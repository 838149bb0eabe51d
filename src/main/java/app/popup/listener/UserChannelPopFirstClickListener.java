/*
 * Debounced click handler that reports code 100 with the value 1 to a UserChannelPop's listener
 * and then hides the pop; its sibling handler sends 2.
 */
package app.popup.listener;

import android.view.View;

import com.daltaro.guoling.main.page_afront.pop.UserChannelPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class UserChannelPopFirstClickListener extends DebouncedClickListener {
    public final UserChannelPop pop;

    public UserChannelPopFirstClickListener(UserChannelPop userChannelPop) {
        pop = userChannelPop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        pop.getListener().onCallback(100, 1);
        pop.hide();
    }
}
