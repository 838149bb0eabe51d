/*
 * Mutable record of one session's settings, start and end times, lists and linked SessionRecord,
 * with no behaviour of its own.
 */
package app.map;

import java.util.ArrayList;

public final class SessionState {
    public boolean enabled;
    public byte mode;
    public String label;
    public long startTime;
    public long endTime;
    public boolean finished;
    public ArrayList extras;
    public ArrayList items;
    public SessionRecord session;
    public long duration;
}
