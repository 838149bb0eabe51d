// Stand-in for com.amap.api.services.core.ServiceSettings (Amap search SDK, not served; not the real SDK): the protocol search requests use.
package com.amap.api.services.core;

public class ServiceSettings {
    public static final int HTTP = 1;
    public static final int HTTPS = 2;

    private static final ServiceSettings INSTANCE = new ServiceSettings();

    private int protocol = HTTPS;

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol == HTTP ? HTTP : HTTPS;
    }
}
