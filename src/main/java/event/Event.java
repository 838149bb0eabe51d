package event;

/** Dispatches events of one media period to its listeners; carries no state of its own here. */
public class Event {
}
