// Stand-in for com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService (Alipay security SDK, not served; not the real SDK): the log upload RPC.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Uploads an encoded log; answers JSON text with a "success" field. */
    String logCollect(String content);
}
