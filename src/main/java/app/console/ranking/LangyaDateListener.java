/*
 * Takes the dates picked for the Langya ranking and stores values[0] as start_time and values[1]
 * as end_time in the owner's view searchBean. It then calls loadData so the ranking is requested
 * for that range.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;

public final class LangyaDateListener implements OnAppListener.OnViewChangeListener {
    public final LangyaRangeListener owner;

    public LangyaDateListener(LangyaRangeListener owner) {
        this.owner = owner;

    }

    @Override
    public final void onCallback(int key, Object... values) {
        String start = (String) values[0];
        String end = (String) values[1];
        this.owner.view.searchBean.start_time = start;
        this.owner.view.searchBean.end_time = end;
        this.owner.view.loadData();
    }
}
