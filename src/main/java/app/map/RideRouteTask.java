/*
 * Runs a ride route calculation and delivers the outcome through the searcher's handler as message
 * 103 with arg1 1, the listener as obj, and a bundle holding errorCode and result.
 */
package app.map;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;

public final class RideRouteTask implements Runnable {
    public final RouteSearcher search;
    public final RouteSearch.RideRouteQuery query;

    public RideRouteTask(RouteSearcher search, RouteSearch.RideRouteQuery query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public final void run() {
        RouteSearcher searcher = this.search;
        Message message = HandlerProvider.getHandler().obtainMessage();
        message.what = 103;
        message.arg1 = 1;
        Bundle bundle = new Bundle();
        RideRouteResult result = null;
        try {
            result = searcher.calculateRideRoute(this.query);
            bundle.putInt("errorCode", AMapException.CODE_AMAP_SUCCESS);
        } catch (AMapException e) {
            bundle.putInt("errorCode", e.getErrorCode());
            // The return still runs finally, so a failed search is sent too, with the error code
            // and a null result; any other exception is also sent from finally, without an
            // errorCode.
            return;
        } finally {
            message.obj = searcher.listener;
            bundle.putParcelable("result", result);
            message.setData(bundle);
            searcher.handler.sendMessage(message);
        }
    }
}
