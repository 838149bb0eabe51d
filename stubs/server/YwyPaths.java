// Part of the mall stand-in (see MallServer): the sales staff (YwyActivity and its pages). Seed: data/ywy.json.
package server;

import com.google.gson.JsonObject;

public final class YwyPaths {
    final JsonObject seed = MallServer.seed("ywy");

    YwyPaths(MallServer server) {
    }
}
