package listeners;

/**
 * Listener type for scroll changes of a scroll view (EgScrollView keeps none: its setter stores nothing).
 */
public interface OnScrollListener {
}
