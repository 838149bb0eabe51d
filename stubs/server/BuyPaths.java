// Part of the mall stand-in (see MallServer): buying (categories, cart, placing orders, payment, orders, after-sale). Seed: data/buy.json.
package server;

import com.google.gson.JsonObject;

public final class BuyPaths {
    final JsonObject seed = MallServer.seed("buy");

    BuyPaths(MallServer server) {
    }
}
