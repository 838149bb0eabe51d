/*
 * One call carries the whole shutdown: the connection-level code, the code for its streams, and
 * the ending I/O failure.
 */
package http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * An HTTP/2 connection as its frame reader ends it: closed with the connection's and the
 * streams' error codes and the failure that ended reading, if any.
 */
public interface Http2Session {

    void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause);
}
