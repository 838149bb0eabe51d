// Stand-in for com.iflytek.msc.MSCSessionInfo (iFlytek speech SDK, not served; not the real SDK): status out-parameters of a
// recognition session call.
package com.iflytek.msc;

public class MSCSessionInfo {
    public int errorcode;
    public int sesstatus;
    public byte[] buffer;
}
