/*
 * Runs a driving-plan calculation, usually on a worker thread, and reports the outcome through the
 * searcher's handler. The message uses what 105 and arg1 18, and its obj is the searcher's
 * listener. A Bundle carries "errorCode", which is 1000 on success or the AMapException code, and
 * "result", which is null on failure.
 */
package app.map;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.RouteSearch;

public final class DrivePlanTask implements Runnable {
    public final RouteSearcher routeSearcher;
    public final RouteSearch.DrivePlanQuery query;

    public DrivePlanTask(RouteSearcher searcher, RouteSearch.DrivePlanQuery query) {
        this.routeSearcher = searcher;
        this.query = query;
    }

    @Override
    public final void run() {
        RouteSearcher searcher = this.routeSearcher;
        RouteSearch.DrivePlanQuery q = this.query;
        // obtainMessage only takes a pooled Message; sendMessage later retargets it to
        // searcher.handler.
        Message msg = HandlerProvider.get().obtainMessage();
        msg.what = 105;
        msg.arg1 = 18;
        Bundle bundle = new Bundle();
        DriveRoutePlanResult result = null;
        try {
            result = searcher.calculateDrivePlan(q);
            bundle.putInt("errorCode", 1000);
        } catch (AMapException err) {
            bundle.putInt("errorCode", err.getErrorCode());
        } finally {
            msg.obj = searcher.listener;
            bundle.putParcelable("result", result);
            msg.setData(bundle);
            searcher.handler.sendMessage(msg);
        }
    }
}
