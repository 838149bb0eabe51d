// Stand-in for com.talvatia.pay.sdk.FUPayType (Fuiou pay SDK com.talvatia.pay.sdk, not served; not the real SDK): the payment channel.
package com.talvatia.pay.sdk;

public enum FUPayType {
    WX_MINI_PROGRAM,
    ALIPAYJL
}
