/*
 * toString returns the text unchanged, so building a script string emits it raw and not as a
 * quoted literal.
 */
package mapcore;

/**
 * A script argument passed to the map page as written (not quoted as a string), e.g. a JSON array
 * "[116.39,39.9]".
 */
public final class BridgeArgs {
    public final String value;

    public BridgeArgs(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
