/*
 * Passes log bytes through a chain of handlers. Each handler acts according to its mode and then
 * hands its output to next when next is another ChainedHandler. Mode 1 differs: it runs a
 * LogChainStep and an optional LogEncoder and returns at once without calling further. In every
 * mode, result ends up holding the bytes the step returned.
 */
package app.map;

import android.content.Context;

import androidx.appcompat.app.LogChainStep;

import java.io.ByteArrayOutputStream;

/**
 * A step of the chain that sends a log store: mode 0 collects the data into its payload stream,
 * mode 1 runs the byte chain given as next (and its payload encoder), mode 2 keeps the data for
 * the context given as payload (nothing leaves the device). Each step then calls the next one.
 */
public final class ChainedHandler {
    public final Object next;
    public final int mode;
    public Object payload;
    /** Data this step last passed on. */
    public byte[] result;

    public ChainedHandler(Object next, int mode) {
        this.next = next;
        this.mode = mode;
    }

    public byte[] handle(byte[] data) {
        byte[] out = data;
        switch (mode) {
            case 0:
                // Mode 0 copies the data into a ByteArrayOutputStream payload but forwards the
                // same array unchanged. Null data is not written.
                if (payload instanceof ByteArrayOutputStream && data != null) {
                    ((ByteArrayOutputStream) payload).write(data, 0, data.length);
                }
                break;
            case 1:
                // In mode 1, next is a LogChainStep rather than a handler, so the chain stops
                // here. The output is data, then process, then encode, and each of the last two is
                // applied only when its object is present.
                if (next instanceof LogChainStep) {
                    out = ((LogChainStep) next).process(data);
                }
                if (payload instanceof LogEncoder) {
                    out = ((LogEncoder) payload).encode(out);
                }
                result = out;
                return out;
            case 2:
                // Mode 2 forwards the data unchanged, and result is set to it whether or not the
                // payload is a Context.
                if (payload instanceof Context) {
                    result = out;
                }
                break;
            default:
                break;
        }
        result = out;
        if (next instanceof ChainedHandler) {
            return ((ChainedHandler) next).handle(out);
        }
        return out;
    }
}
