/*
 * Holds one mutable ImageEngines reference, set at construction and replaceable later.
 */
package speech;

import com.daltaro.guoling.tools.ImageEngines;

/** Holds the listener told when the speech engine has started (CountdownListener default kind). */
public final class SpeechController {
    public ImageEngines engines;

    public SpeechController(ImageEngines engines) {
        this.engines = engines;
    }
}
