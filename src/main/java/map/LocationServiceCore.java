/*
 * Answers location clients over Android Messengers. startLocating records the client, and then,
 * like locateOnce and requestLastLocation, goes through requestLocation. requestLocation builds an
 * error location and a report naming the provider, then replies through send. The client lists,
 * the foreground map and the options are plain unsynchronized fields. stopLocation only empties
 * the running-request list; the callback list and the collector are left as they are.
 */
package map;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.amap.api.col.jmsl.ka_2;
import com.amap.api.col.mapview.kg;
import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Core of the location service (Amap location SDK stand-in). Clients send their requests through
 * Messengers, dispatched by CountdownListener kind 7. No positioning runs on this host, so every
 * request is answered with an error location (code 13, no location found).
 */
public final class LocationServiceCore {
    public final Context context;
    /** Digest of this package's signature, which clients must send as "c". */
    public String scode;
    /** Clients with a running location request. */
    public final ArrayList<Messenger> clients = new ArrayList<>();
    /** Clients registered for callbacks; the collector runs while there is one. */
    public final ArrayList<Messenger> callbackMessengers = new ArrayList<>();
    /** Foreground state of each client object, by its hash. */
    public final HashMap<String, Boolean> objHashStates = new HashMap<>();
    public final Collector collector = new Collector();
    /** Options of the last request (may be null). */
    public Bundle options;
    /** Whether some client object is in the foreground. */
    public boolean foreground;

    public LocationServiceCore(Context context) {
        this.context = context;
    }

    /**
     * The provider is always "lbs". U is set to the empty string, and requestLocation passes it on
     * as the "nb" extra.
     */
    public static kg createErrorLocation(int code, String info) {
        kg location = new kg("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        location.U = "";
        return location;
    }

    public static void startLocating(LocationServiceCore core, Messenger messenger, Bundle bundle) {
        // A null messenger, or one already listed, is not added, so each client appears at most
        // once.
        if (messenger != null && !core.clients.contains(messenger)) {
            core.clients.add(messenger);
        }
        // A null messenger still reaches requestLocation, where send drops the reply.
        core.requestLocation(messenger, bundle, "FINE_LOC", 1);
    }

    public static void locateOnce(LocationServiceCore core, Messenger messenger, Bundle bundle) {
        core.requestLocation(messenger, bundle, "FINE_LOC", 1);
    }

    public void parseOptions(Bundle bundle) {
        options = bundle;
    }

    /** Answers with message what = replyWhat, carrying the error location for the provider asked. */
    public void requestLocation(Messenger messenger, Bundle bundle, String provider, int replyWhat) {
        // The provider name goes into the error text; for example, requestLastLocation gives "no
        // location on this host (LAST_LOC)".
        kg location = createErrorLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location on this host (" + provider + ")");
        ka_2 report = new ka_2();
        report.g = provider;
        send(messenger, replyWhat, location, location.U, report);
    }

    public void requestLastLocation(Messenger messenger, Bundle bundle) {
        requestLocation(messenger, bundle, "LAST_LOC", 1);
    }

    public void stopLocation() {
        clients.clear();
    }

    public void refreshObjStates() {
        // foreground becomes true if any client hash maps to TRUE. It becomes false when the map
        // is empty or every value is FALSE.
        foreground = objHashStates.containsValue(Boolean.TRUE);
    }

    public void startCallbacks() {
        collector.start();
    }

    public void sendResult(Messenger messenger, kg location, String extra, ka_2 report) {
        send(messenger, 1, location, extra, report);
    }

    private void send(Messenger messenger, int what, kg location, String extra, ka_2 report) {
        // With no messenger to reply to, nothing is built or sent.
        if (messenger == null) {
            return;
        }
        // The location, the extra text and the report travel in the message's bundle under "loc",
        // "nb" and "statics".
        Message message = Message.obtain();
        message.what = what;
        Bundle data = new Bundle();
        data.putParcelable("loc", location);
        data.putString("nb", extra);
        data.putParcelable("statics", report);
        message.setData(data);
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            ThrowableReporter.report("ApsServiceCore", "sendResult", e);
        }
    }

    /** Collects location data for the registered callback clients while running. */
    public static final class Collector {
        public boolean running;

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }
    }
}
