// Stand-in for the iFlytek speech SDK's start-up lock holder (decompiled as guard.SpeechGuard; SDK not
// served; not the real SDK).
package guard;

public final class SpeechGuard {
    public static final Object LOCK = new Object();

    private SpeechGuard() {
    }
}
