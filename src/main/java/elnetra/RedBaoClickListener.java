/*
 * Forwards a tap on a RedBaoView to that view's listener as code 100, with the item id turned into
 * a string, through GestureHost's onNoDoubleClick hook.
 */
package elnetra;

import android.view.View;

import com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView;
import com.daltaro.guoling.tools.GestureHost;

public final class RedBaoClickListener extends GestureHost {

    public final RedBaoView view;

    public RedBaoClickListener(RedBaoView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        view.getListener().onCallback(100, view.data.id + "");
    }
}
