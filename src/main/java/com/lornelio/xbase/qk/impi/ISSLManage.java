/*
 * Supplies the socket factory and hostname verifier used for HTTPS connections.
 */
package com.lornelio.xbase.qk.impi;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * HTTPS settings that TaskManger puts on its OkHttp clients.
 */
public interface ISSLManage {
    SSLSocketFactory getSSLSocketFactory();

    HostnameVerifier getHostnameVerifier();
}
