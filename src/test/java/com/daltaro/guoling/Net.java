package com.daltaro.guoling;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/** Test helpers: a local server that the app's *.example hosts are pointed at, and waiting for callbacks. */
public final class Net {
    private Net() {
    }

    public static MockWebServer startServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("guoling.server", server.url("/").toString());
        return server;
    }

    public static void stopServer(MockWebServer server) throws Exception {
        System.clearProperty("guoling.server");
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
