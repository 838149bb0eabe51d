// Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushInfo (Tencent IM SDK, not served; not the real SDK): offline push settings of a message (no pushes are sent here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
