// Part of the mall stand-in (see MallServer): live shows, replays and study videos. Seed: data/live.json.
package server;

import com.google.gson.JsonObject;

public final class LivePaths {
    final JsonObject seed = MallServer.seed("live");

    LivePaths(MallServer server) {
    }
}
