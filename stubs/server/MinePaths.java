// Part of the mall stand-in (see MallServer): the mine tab and the shop's own pages (profile, messages, addresses, VIP, balance, web pages). Seed: data/mine.json.
package server;

import com.google.gson.JsonObject;

public final class MinePaths {
    final JsonObject seed = MallServer.seed("mine");

    MinePaths(MallServer server) {
    }
}
