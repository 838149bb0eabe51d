/*
 * Identity step of a LogChainStep chain. d returns the very array it receives, so the step adds
 * only its number and its link to next.
 */
package app.map;

import androidx.appcompat.app.LogChainStep;

/**
 * A numbered step of a log record chain; it passes records on unchanged and keeps the order the
 * chain was built in (1 first).
 */
public final class ChainNode extends LogChainStep {
    public final int step;

    public ChainNode(int step) {
        super();
        this.step = step;
    }

    public ChainNode(LogChainStep next, int step) {
        super(next);
        this.step = step;
    }

    @Override
    public byte[] d(byte[] data) {
        return data;
    }
}
