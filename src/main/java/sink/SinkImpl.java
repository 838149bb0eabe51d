/*
 * Plain holder; both offsets start at 0 and the info starts null.
 */
package sink;

/** A Sink keeping the last media source info posted to it and the offsets added up so far. */
public class SinkImpl implements Sink {
    public Object mediaSourceInfo;
    public long offsetX;
    public long offsetY;
}
