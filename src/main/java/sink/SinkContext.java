package sink;

/** Context a MultiTargetCallback for sink events is made in. */
public final class SinkContext {
}
