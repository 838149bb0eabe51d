/*
 * Wraps the ImageEngines of a picture picker session; the field is not final, so it can be
 * replaced later.
 */
package picker;

import com.daltaro.guoling.tools.ImageEngines;

/** Holds the image engine of a picture picker session (CountdownListener kind 12). */
public final class PickerController {
    public ImageEngines engines;

    public PickerController(ImageEngines engines) {
        this.engines = engines;
    }
}
