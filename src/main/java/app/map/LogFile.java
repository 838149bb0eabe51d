package app.map;

import androidx.appcompat.app.LogChainStep;

import java.io.File;

/**
 * Plain mutable holder; fields are public and set without any checks. Describes one log store of
 * the map SDK: where its records are kept (dir, name), its limits, the chain its records are
 * processed by before sending, the handler chain that sends them and the checker that says when.
 */
public final class LogFile {

    public int version;
    public String name;
    public long expiresAt;
    public String contentType;
    public ChainedHandler handlerChain;
    public CacheStore checker;
    public LogChainStep chain;
    public String cacheKey;
    public int period;
    public File dir;
    public int maxCount;
    public long maxSize;
}
