/*
 * An IOException that carries a wrapped cause together with an integer errorCode for callers.
 */
package media.player;

import java.io.IOException;

public class PlayerHolder extends IOException {
    public final int errorCode;

    public PlayerHolder(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
