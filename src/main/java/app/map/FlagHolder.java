package app.map;

/**
 * Simple boolean flag wrapper.
 */
public final class FlagHolder {
    /**
     * Fixed at construction; the holder never changes.
     */
    public final boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }
}
