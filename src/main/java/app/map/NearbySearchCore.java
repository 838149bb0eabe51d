/*
 * Holds the application context, a handler from HandlerProvider, and a listener and user id for
 * clearing. clearUserInfo always throws: code 1901 when userId is null or empty,
 * CODE_INVALID_USER_KEY otherwise.
 */
package app.map;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.AMapException;

/**
 * Nearby search core for clearing the user's uploaded position; no nearby service is reachable,
 * so clearing fails with the licence error.
 */
public final class NearbySearchCore {
    public final Context context;
    public final Handler handler;
    public Object listener;
    public String userId;

    public NearbySearchCore(Context context) {
        // Keeps the application context rather than the one passed in; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.handler = HandlerProvider.get();
    }

    public static void clearUserInfo(NearbySearchCore search) throws AMapException {
        if (search.userId == null || search.userId.isEmpty()) {
            throw new AMapException("无效的参数 - IllegalArgumentException", 1901);
        }
        throw new AMapException("用户key不正确或过期", RouteSearcher.CODE_INVALID_USER_KEY);
    }
}
