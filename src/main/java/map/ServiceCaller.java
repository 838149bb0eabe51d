/*
 * callOtherService has an empty body, so calling it with any context, even null, has no effect.
 */
package map;

import android.content.Context;

/**
 * Location SDK stand-in: the SDK would wake the location services of other apps here; on this
 * host there are none, so the call does nothing.
 */
public final class ServiceCaller {
    private ServiceCaller() {}

    public static void callOtherService(Context context) {
    }
}
