/*
 * Sets up the network side of the screen tests and waits for its answers. mall() makes
 * Robolectric's active network report a validated internet connection and starts the in-process
 * MallServer. login() then signs an account in there and stores the token both in UserStore and as
 * an OkGo common header. startServer points the guoling.server property at a MockWebServer
 * instead. Answers post to the main looper from worker threads, so await and quiet pump that
 * looper while they poll.
 */
package com.daltaro.guoling;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/** Test helpers: a local server that the app's *.example hosts are pointed at, and waiting for callbacks. */
public final class Net {
    private Net() {
    }

    /**
     * The mall stand-in (stubs/server), started in this process from its seed; guoling.server points at it.
     * The host gets a validated network, as a phone on a network has (the screens warn without one).
     */
    public static server.MallServer mall() {
        validatedNetwork();
        return server.MallServer.start();
    }

    /** Robolectric's active network has internet but is not validated: give it the validated capability. */
    private static void validatedNetwork() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        NetworkCapabilities current = cm.getNetworkCapabilities(network);
        // Keeps the active network's transport types, or none when it has no capabilities, so only
        // the capability set changes.
        for (int transport : current == null ? new int[0] : current.getTransportTypes()) {
            Shadows.shadowOf(capabilities).addTransportType(transport);
        }
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(cm).setNetworkCapabilities(network, capabilities);
    }

    /** Starts the mall stand-in and logs the account in as the app does after its login answer. */
    public static server.MallServer login(String username) {
        server.MallServer mall = mall();
        // The token comes straight from the server's login for the seeded account, which skips the
        // login screen.
        String token = mall.login(mall.part(server.AccountPaths.class).find(username));
        com.daltaro.guoling.manage.UserStore.saveToken(token);
        com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
        headers.put("token", token);
        // OkGo sends common headers with every request, so the server sees the token the app would
        // send.
        com.lzy.okgo.OkGo.getInstance().addCommonHeaders(headers);
        return mall;
    }

    public static MockWebServer startServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // url("/") gives the server's base URL with a trailing slash. It stays in the property
        // until stopServer clears it.
        System.setProperty("guoling.server", server.url("/").toString());
        return server;
    }

    public static void stopServer(MockWebServer server) throws Exception {
        System.clearProperty("guoling.server");
        server.shutdown();
    }

    /**
     * An @After of the screen tests: runs what answers still bring to the main looper until it
     * stays idle, so none reaches a screen of this test while the next test's application is not
     * yet set up; and, since this test's screens are never destroyed and stay subscribed to the
     * app's event bus, the next test starts with a bus of its own. PictureSelector takes a tap within
     * 600 ms of its last one for a double tap, by a clock that starts anew with each test: the next
     * test's first tap is not measured against this test's last.
     */
    public static void settle() throws InterruptedException {
        quiet();
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Runs the main looper until it stays idle a while: the answers of requests still out have come in. */
    public static void quiet() throws InterruptedException {
        int quiet = 0;
        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        // Stops after 10 idle checks in a row, about 300 ms at 30 ms each, or after 5 seconds
        // whatever the state. A busy check resets the count to 0.
        while (quiet < 10 && System.nanoTime() < end) {
            Thread.sleep(30);
            quiet = ShadowLooper.shadowMainLooper().isIdle() ? quiet + 1 : 0;
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        // Polls every 20 ms for up to 10 seconds. On timeout it returns without failing, so
        // callers must assert afterwards.
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
