package app.map;

import androidx.appcompat.app.e0_2;

/**
 * A numbered step of a log record chain; it passes records on unchanged and keeps the order the
 * chain was built in (1 first).
 */
public final class ChainNode extends e0_2 {
    public final int step;

    public ChainNode(int step) {
        super();
        this.step = step;
    }

    public ChainNode(e0_2 next, int step) {
        super(next);
        this.step = step;
    }

    @Override
    public byte[] d(byte[] data) {
        return data;
    }
}
