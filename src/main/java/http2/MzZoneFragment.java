/*
 * One frame per call, so reading a connection is a loop on nextFrame; handler is typed Object,
 * leaving its real type to implementations.
 */
package http2;

import java.io.Closeable;
import java.io.IOException;

/**
 * Reader of the frames of an HTTP/2 connection: nextFrame reads one frame and hands it to
 * handler, answering false at the end of input (requireSettings: the first frame must be
 * SETTINGS).
 */
public interface MzZoneFragment extends Closeable {

    boolean nextFrame(boolean requireSettings, Object handler) throws IOException;
}
