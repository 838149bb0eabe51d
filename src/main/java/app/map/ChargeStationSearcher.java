/*
 * Keeps an application context, a handler and a query, and answers every search by throwing
 * AMapException. The code is 1901 when no query is set and RouteSearcher.CODE_INVALID_USER_KEY
 * otherwise, so searchChargeStation never returns a result.
 */
package app.map;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.auto.AutoTChargeStationResult;
import com.amap.api.services.core.AMapException;

/**
 * Charge station search core of the Amap search SDK stand-in; no search service is reachable,
 * so a search fails with the licence error.
 */
public final class ChargeStationSearcher {
    public final Context context;
    public final Handler handler;
    /** The query the search runs for. */
    public Object query;

    public ChargeStationSearcher(Context context, Object query) {
        // Only the application context is kept, so the searcher holds no Activity, and a null
        // context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.handler = HandlerProvider.get();
        this.query = query;
    }

    public AutoTChargeStationResult searchChargeStation() throws AMapException {
        if (query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", 1901);
        }
        throw new AMapException("用户key不正确或过期", RouteSearcher.CODE_INVALID_USER_KEY);
    }
}
