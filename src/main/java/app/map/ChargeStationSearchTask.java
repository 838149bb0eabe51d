/*
 * Runs the searcher's charge-station search on whichever thread executes it. It reports back by
 * sending one message to the searcher's handler, with what 600 and arg1 20, carrying the query,
 * the result and an error code.
 */
package app.map;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.auto.AutoTChargeStationResult;
import com.amap.api.services.core.AMapException;

/**
 * Runs a charge-station search and posts the result to the searcher's handler.
 */
public final class ChargeStationSearchTask implements Runnable {

    public final ChargeStationSearcher searcher;

    public ChargeStationSearchTask(ChargeStationSearcher searcher) {
        this.searcher = searcher;
    }

    @Override
    public final void run() {
        ChargeStationSearcher s = searcher;
        AutoTChargeStationResult result = null;
        Message msg = s.handler.obtainMessage();
        msg.arg1 = 20;
        msg.what = 600;
        Bundle bundle = new Bundle();
        // Success stores 1000 as errorCode, while an AMapException stores its own code and leaves
        // result null.
        try {
            result = s.searchChargeStation();
            bundle.putInt("errorCode", 1000);
        } catch (AMapException e) {
            bundle.putInt("errorCode", e.getErrorCode());
        } finally {
            SearchResultHolder holder = new SearchResultHolder();
            holder.query = s.query;
            holder.result = result;
            msg.obj = holder;
            msg.setData(bundle);
            s.handler.sendMessage(msg);
        }
    }
}
