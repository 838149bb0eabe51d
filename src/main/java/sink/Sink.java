package sink;

/** A listener that events posted through MultiTargetCallback.invoke are delivered to. */
public interface Sink {
}
