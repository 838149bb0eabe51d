/*
 * A static holder that cannot be instantiated; the one preset map is shared across the whole
 * process.
 */
package protocol;

import java.util.HashMap;

/**
 * Values every speech session gets unless its own parameters set them.
 */
public final class ProtocolConfig {

    public static final HashMap<String, String> presetParams = new HashMap<>();

    private ProtocolConfig() {
    }
}
