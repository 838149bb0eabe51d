/*
 * Takes the picked dates and stores values[0] as start_time and values[1] as end_time in
 * owner.view.searchParams, where owner is a SalesRankViewListener. It then calls loadZdSalesRank
 * so the ranking is requested for that range.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;

public final class ZianXiaoshouDateListener implements OnAppListener.OnViewChangeListener{

    public final SalesRankViewListener owner;

    public ZianXiaoshouDateListener(SalesRankViewListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int key, Object... values) {
        String start = (String) values[0];
        String end = (String) values[1];
        this.owner.view.searchParams.start_time = start;
        this.owner.view.searchParams.end_time = end;
        this.owner.view.loadZdSalesRank();
    }
}
