/*
 * A callback pair: onDisplayReady hands over the listener to report to, and unregister ends the
 * reports.
 */
package display;

import com.daltaro.guoling.base.xxbase.MultiTargetCallback;

/**
 * Tells a video frame timer the default display (for its refresh rate) when registered, and stops
 * telling it when unregistered.
 */
public interface DisplayHelper {
    void onDisplayReady(MultiTargetCallback listener);

    void unregister();
}
