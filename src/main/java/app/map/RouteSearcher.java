/*
 * Every calculate method goes through refuse, so none ever returns a result. A null query throws
 * code 1901, and any other query throws CODE_INVALID_USER_KEY. The context kept is the application
 * context, and handler comes from HandlerProvider.
 */
package app.map;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;

/**
 * Route search core of the Amap search SDK stand-in: the tasks run its calculations off the main
 * thread and post the outcome with the listener to the handler. No route service is reachable
 * from here, so every calculation fails with the licence error.
 */
public final class RouteSearcher {
    /** Error code the search service gives for a key it does not accept. */
    public static final int CODE_INVALID_USER_KEY = 1002;

    public final Context context;
    public final Handler handler;
    /** The route search listener the results go to. */
    public Object listener;

    public RouteSearcher(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.handler = HandlerProvider.get();
    }

    public RideRouteResult calculateRideRoute(RouteSearch.RideRouteQuery query) throws AMapException {
        return refuse(query);
    }

    public BusRouteResult calculateBusRoute(RouteSearch.BusRouteQuery query) throws AMapException {
        return refuse(query);
    }

    public DriveRoutePlanResult calculateDrivePlan(RouteSearch.DrivePlanQuery query) throws AMapException {
        return refuse(query);
    }

    /**
     * Generic so that each calculate method can return its own result type from the same helper;
     * no T is ever produced, since both paths throw.
     */
    private static <T> T refuse(Object query) throws AMapException {
        if (query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", 1901);
        }
        throw new AMapException("用户key不正确或过期", CODE_INVALID_USER_KEY);
    }
}
