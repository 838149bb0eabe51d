/*
 * Linked chain of byte transforms. process applies d and then recurses into b, so for A -> B -> C
 * the result is C.d(B.d(A.d(data))). The step whose b is null ends the chain and returns its own
 * output.
 */
package androidx.appcompat.app;

/**
 * One step of the byte processing chain of the map SDK's logs (header, zip, encryption ...): d
 * transforms the data, b is the next step, process runs this step and then the rest of the chain.
 */
public abstract class LogChainStep {
    public LogChainStep b;

    public LogChainStep() {
    }

    public LogChainStep(LogChainStep next) {
        this.b = next;
    }

    /** Transforms the data of this step. */
    public abstract byte[] d(byte[] data);

    /** Runs this step, then hands the result to the next step. */
    public final byte[] process(byte[] data) {
        byte[] out = d(data);
        return b == null ? out : b.process(out);
    }
}
