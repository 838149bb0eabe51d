package app.player;

/** Listener of playback analytics events; the events are delivered by casting to it. */
public interface b_2 {
}
