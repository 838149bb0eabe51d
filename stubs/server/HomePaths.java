// Part of the mall stand-in (see MallServer): home and goods (home tab, search, goods lists, goods detail, scan). Seed: data/home.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class HomePaths {
    final JsonObject seed = MallServer.seed("home");

    /** The goods catalogue that every part sells from (seed "goods"). */
    public final JsonArray goods = seed.has("goods") ? seed.getAsJsonArray("goods") : new JsonArray();

    HomePaths(MallServer server) {
    }

    /** The goods with this id, or null. */
    public JsonObject goods(String id) {
        for (JsonElement e : goods) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
