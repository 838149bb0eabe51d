// Stand-in for the iFlytek speech SDK's engine singleton (decompiled as speech.SpeechEngine; SDK not
// served; not the real SDK): created once per process, only in the app's main process.
package speech;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import errors.NetworkException;

import java.util.List;

/**
 * Keeps only the application context, or the given context when that is null, and throws
 * NetworkException 20021 for a null context; instance is never assigned here.
 */
public class SpeechEngine {
    public static SpeechEngine instance;

    public final Context context;

    public SpeechEngine(Context context) throws NetworkException {
        if (context == null) {
            throw new NetworkException(20021);
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** True when this process's name equals the package name (the app's main process). */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
