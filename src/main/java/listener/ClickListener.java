/*
 * Reports the popup's selection, then hides the popup.
 */
package listener;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.tools.group_ywy.YwyGroupPop;

import java.util.ArrayList;

/**
 * The confirm button of YwyGroupPop: hands the picked nodes to the popup's listener (code 100)
 * and closes it.
 */
public final class ClickListener extends DebouncedClickListener {
    public final YwyGroupPop pop;

    public ClickListener(YwyGroupPop pop) {
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A copy of selectedItems is sent, so later changes to the popup's selection do not alter
        // the listener's list; hide runs only after the callback returns.
        pop.getListener().onCallback(100, new ArrayList<>(pop.selectedItems));
        pop.hide();
    }
}
