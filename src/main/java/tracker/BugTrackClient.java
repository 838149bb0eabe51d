/*
 * Mutable holder whose one public field callers set and read directly.
 */
package tracker;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;

/**
 * Holds the service that error logs are reported to; null until one is set.
 */
public final class BugTrackClient {

    public BugTrackMessageService service;
}
