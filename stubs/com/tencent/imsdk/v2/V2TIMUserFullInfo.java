// Stand-in for com.tencent.imsdk.v2.V2TIMUserFullInfo (Tencent IM SDK, not served; not the real SDK).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
}
