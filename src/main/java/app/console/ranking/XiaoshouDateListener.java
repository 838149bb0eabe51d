/*
 * Takes the dates picked for the sales ranking and stores values[0] as start_time and values[1] as
 * end_time in the owner's view searchParams. It then calls loadSalesRank so the ranking is
 * requested for that range.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;

public final class XiaoshouDateListener implements OnAppListener.OnViewChangeListener {
    public final XiaoshouRangeListener owner;

    public XiaoshouDateListener(XiaoshouRangeListener owner) {
        this.owner = owner;

    }
    @Override
    public final void onCallback(int key, Object... values) {
        String start = (String) values[0];
        String end = (String) values[1];
        this.owner.view.searchParams.start_time = start;
        this.owner.view.searchParams.end_time = end;
        this.owner.view.loadSalesRank();
    }
}
