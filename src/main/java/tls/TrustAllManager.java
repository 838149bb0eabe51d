/*
 * An X509TrustManager that stores a string and forwards every check to the platform's default
 * trust manager, which it finds once at construction.
 */
package tls;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the speech upload's HTTPS connection. trustData (the SDK's own trust setting)
 * is kept; certificates are checked against the platform's trusted authorities, as any HTTPS
 * connection of the app.
 */
public final class TrustAllManager implements X509TrustManager {

    public final String trustData;
    private final X509TrustManager platform;

    public TrustAllManager(String trustData) {
        this.trustData = trustData;
        // Looked up in the constructor, so a failure surfaces when the object is built rather than
        // during a handshake.
        this.platform = platformTrustManager();
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    // The first X509 manager the factory returns is used.
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no X509 manager exists or when any step above threw, since those exceptions
        // are swallowed; the constructor then throws this.
        throw new IllegalStateException("no platform trust manager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A chain the platform rejects raises CertificateException here, which fails the
        // handshake.
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
