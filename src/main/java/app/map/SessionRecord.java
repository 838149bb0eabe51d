package app.map;

/** The recording session a session state belongs to. */
public final class SessionRecord {
    public String id;
    public long startTime;
}
