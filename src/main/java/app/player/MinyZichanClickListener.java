package app.player;

/** Identifies the player a media source handler is set up for. */
public final class MinyZichanClickListener {
}
