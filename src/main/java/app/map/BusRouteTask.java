/*
 * Runs a bus route query on the calling thread and posts the outcome to the searcher's handler.
 * The message carries the searcher's listener, and a Bundle holds an error code and the route
 * result.
 */
package app.map;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.RouteSearch;

public final class BusRouteTask implements Runnable {
    public final RouteSearch.BusRouteQuery query;
    public final RouteSearcher searcher;

    public BusRouteTask(RouteSearcher routeSearcher, RouteSearch.BusRouteQuery busRouteQuery) {
        this.searcher = routeSearcher;
        this.query = busRouteQuery;
    }

    @Override
    public final void run() {
        RouteSearcher searcher = this.searcher;
        Message message = HandlerProvider.get().obtainMessage();
        message.what = 100;
        message.arg1 = 1;
        Bundle bundle = new Bundle();
        BusRouteResult calculateBusRoute = null;
        try {
            // On success the error code is 1000. An AMapException instead stores its own code and
            // leaves the result null.
            calculateBusRoute = searcher.calculateBusRoute(this.query);
            bundle.putInt("errorCode", 1000);
        } catch (AMapException e) {
            bundle.putInt("errorCode", e.getErrorCode());
            // Returning here does not skip the finally block below, so the failure still reaches
            // the handler.
            return;
        } finally {
            // The result message is always delivered, on success and on failure.
            message.obj = searcher.listener;
            bundle.putParcelable("result", calculateBusRoute);
            message.setData(bundle);
            searcher.handler.sendMessage(message);
        }
    }
}
