package app.map;

import androidx.appcompat.app.e0_2;
import model.Header;

/**
 * Plain mutable holder; fields are public and set without any checks.
 */
public final class LogFile {

    public int version;
    public String key;
    public long expiresAt;
    public String contentType;
    public Header response;
    public CacheStore request;
    public e0_2 dialog;
    public String message;
    public int flags;
}
