/*
 * A checked exception whose message names the UUID the media does not support.
 */
package media.player;

import java.util.UUID;

public final class UnsupportedUuidException extends Exception {
    public UnsupportedUuidException(UUID uuid, AccessTag tag) {
        super("Media does not support uuid: " + uuid);
    }
}
