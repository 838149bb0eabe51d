// Part of the mall stand-in (see MallServer): promotions (seckill, ladders, zones, combos, wheel, coupons, red packets). Seed: data/promo.json.
package server;

import com.google.gson.JsonObject;

public final class PromoPaths {
    final JsonObject seed = MallServer.seed("promo");

    PromoPaths(MallServer server) {
    }
}
