// Stand-in for com.talvatia.pay.sdk.EnvType (Fuiou pay SDK com.talvatia.pay.sdk, not served; not the real SDK): which payment environment is used.
package com.talvatia.pay.sdk;

public enum EnvType {
    PRO
}
