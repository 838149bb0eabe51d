/*
 * Looks up the private performStopActivity method of android.app.ActivityThread in two signatures,
 * once at class load, and makes each callable through reflection.
 */
package recreate;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The framework's hidden ActivityThread methods that stop an activity by its token: with a
 * reason (newer releases) and without; each is null where the release lacks it.
 */
public final class ActivityRecreateHelper {

    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private ActivityRecreateHelper() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            // Any failure yields null instead of breaking class loading: a missing class, a
            // missing method or a refused setAccessible.
            return null;
        }
    }
}
