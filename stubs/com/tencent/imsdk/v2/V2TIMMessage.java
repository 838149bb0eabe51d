// Stand-in for com.tencent.imsdk.v2.V2TIMMessage (Tencent IM SDK, not served; not the real SDK): a text or custom message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    final int elemType;
    final String text;
    final byte[] customData;
    String msgID;
    String sender;
    String groupID;

    V2TIMMessage(int elemType, String text, byte[] customData) {
        this.elemType = elemType;
        this.text = text;
        this.customData = customData;
    }
}
