// Part of the mall stand-in (see MallServer): live shows, replays and study videos. Seed: data/live.json.
// Live rooms (list, detail with the stream URL and the IM group, goods, anchor picks, adding to the cart, red
// packets and the red rain), replays, the video adverts of the live list, and the study categories, courses and
// episodes. Streams, replays and episodes play a WAV that this class makes and serves itself (/media/NAME).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LivePaths {
    final JsonObject seed = MallServer.seed("live");
    private final MallServer server;

    /** What each account put in the cart from a room: account id to "room/entry" to number. */
    private final Map<String, Map<String, Double>> liveCart = new LinkedHashMap<>();
    /** Red packets taken: packet id to the accounts that took one. */
    private final Map<String, Set<String>> grabbed = new LinkedHashMap<>();

    LivePaths(MallServer server) {
        this.server = server;
        for (String name : new String[]{"replay.wav", "episode.wav", "advert.wav", "live.wav"}) {
            // a room's stream goes on while the room is live (five minutes); the recordings are short
            int seconds = name.equals("live.wav") ? 300 : 2;
            server.on("/media/" + name, call -> {
                MallServer.log(call.method + " " + call.path + " (media)");
                return new MallServer.Raw(wav(seconds), "audio/wav");
            });
        }

        // live list and replays (live.shop.example)
        server.on("/api/addons/live/live/list", call -> pageList(rooms(), call));
        server.on("/api/addons/live/replay/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("replays")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("url", media(r.remove("media").getAsString()));
                list.add(r);
            }
            return pageList(list, call);
        });
        server.on("/api/addons/live/live/info", call -> info(room(call.need("room_id", "直播间不存在")), call.optUser()));

        // a room's goods
        server.on("/api/addons/live/goods/list", call -> {
            JsonObject room = room(call.need("liveRoomId", "直播间不存在"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : room.getAsJsonArray("goods")) list.add(shopGoods(room, e.getAsJsonObject(), call.optUser()));
            return list;
        });
        server.on("/api/addons/live/goods/quantity", call -> {
            JsonObject room = room(call.need("liveRoomId", "直播间不存在"));
            Set<String> wanted = ids(call.param("goodsId", ""));
            JsonObject user = call.optUser();
            Map<String, Double> mine = user == null ? null : liveCart.get(user.get("id").getAsString());
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : room.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!wanted.isEmpty() && !wanted.contains(g.get("goodsId").getAsString())) continue;
                JsonObject q = new JsonObject();
                q.addProperty("goodsId", g.get("goodsId").getAsString());
                q.addProperty("liveRoomId", room.get("id").getAsString());
                q.addProperty("quantity", number(stock(room, g)));
                // 1: the account may still buy it here; 0: it already took it into the cart from this room
                q.addProperty("buy", mine != null && mine.containsKey(key(room, g)) ? 0 : 1);
                list.add(q);
            }
            return list;
        });
        server.on("/api/addons/live/goods/recommend", call -> {
            JsonObject room = room(call.need("liveRoomId", "直播间不存在"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : room.getAsJsonArray("recommend")) {
                JsonObject g = catalogue(id.getAsString());
                if (g != null) list.add(g);
            }
            return list;
        });
        server.on("/api/addons/live/goods/addCart", call -> {
            JsonObject user = call.user();
            JsonObject room = room(call.need("liveRoomId", "直播间不存在"));
            JsonObject g = entry(room, call.need("id", "商品不存在"));
            double number = Double.parseDouble(call.need("number", "购买数量不能为0"));
            if (number <= 0) throw new MallServer.Fail("购买数量不能为0");
            if (number < g.get("minimum").getAsDouble()) throw new MallServer.Fail(number(g.get("minimum").getAsDouble()) + "盒起订");
            Map<String, Double> mine = liveCart.computeIfAbsent(user.get("id").getAsString(), k -> new LinkedHashMap<>());
            double now = mine.getOrDefault(key(room, g), 0d) + number;
            if (now > g.get("maximum").getAsDouble()) throw new MallServer.Fail("最多购买" + number(g.get("maximum").getAsDouble()) + "盒");
            if (number > stock(room, g)) throw new MallServer.Fail("库存不足");
            // into the account's cart (the buying part's), then counted against the room's limits
            server.part(BuyPaths.class).add(user, g.get("goodsId").getAsString(), number, 1);
            mine.put(key(room, g), now);
            return true;
        });

        // red packets and the red rain: what is won goes to the account's balance
        server.on("/api/addons/live/redPacket/grab", call -> {
            JsonObject user = call.user();
            JsonObject room = room(call.need("live_id", "直播间不存在"));
            String id = call.need("live_packet_id", "红包不存在");
            JsonObject packet = null;
            for (JsonElement e : room.getAsJsonArray("red_packets")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) packet = e.getAsJsonObject();
            }
            if (packet == null) return redAnswer(3, "红包不存在", null);
            Set<String> takers = grabbed.computeIfAbsent(id, k -> new LinkedHashSet<>());
            if (takers.contains(user.get("id").getAsString())) return redAnswer(1, "您已经抢过这个红包了", null);
            JsonArray amounts = packet.getAsJsonArray("amounts");
            if (takers.size() >= amounts.size()) return redAnswer(2, "手慢了，红包已抢完", null);
            String amount = amounts.get(takers.size()).getAsString();
            takers.add(user.get("id").getAsString());
            credit(user, new BigDecimal(amount));
            return redAnswer(0, "恭喜您抢到红包", amount);
        });
        server.on("/api/addons/live/redRain/grab", call -> {
            JsonObject user = call.user();
            JsonObject room = room(call.need("live_id", "直播间不存在"));
            JsonObject rain = room.has("red_rain") ? room.getAsJsonObject("red_rain") : null;
            String id = call.need("live_packet_id", "红包雨不存在");
            if (rain == null || !rain.get("id").getAsString().equals(id)) return redAnswer(3, "红包雨不存在", null);
            Set<String> takers = grabbed.computeIfAbsent(id, k -> new LinkedHashSet<>());
            if (takers.contains(user.get("id").getAsString())) return redAnswer(1, "您已经参与过本场红包雨", null);
            int clicks = call.intParam("clicks", 0);
            if (clicks <= 0) return redAnswer(2, "很遗憾，没有抢到红包", null);
            BigDecimal amount = new BigDecimal(rain.get("per_click").getAsString()).multiply(BigDecimal.valueOf(clicks))
                    .min(new BigDecimal(rain.get("max").getAsString()));
            takers.add(user.get("id").getAsString());
            credit(user, amount);
            return redAnswer(0, "恭喜您抢到红包", amount.toPlainString());
        });

        // video adverts of the live list (www.shop.example)
        server.on("/api/videoAdvertisement/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("adverts")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("video_url", media(a.remove("media").getAsString()));
                JsonArray goods = new JsonArray();
                for (JsonElement id : a.remove("goods").getAsJsonArray()) {
                    JsonObject g = catalogue(id.getAsString());
                    if (g != null) goods.add(g);
                }
                a.add("goods_info", goods);
                list.add(a);
            }
            return page(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });

        // study: categories, courses by category and type, episodes of a course, one episode
        server.on("/api/study/category/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("categories")) list.add(e.getAsJsonObject());
            return page(list, call.intParam("page", 1), call.intParam("page_size", 10));
        });
        server.on("/api/study/course/list", call -> {
            int category = call.intParam("category_id", 0);
            int type = call.intParam("type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (category != 0 && c.get("category_id").getAsInt() != category) continue;
                if (type != 0 && c.get("type").getAsInt() != type) continue;
                JsonObject row = c.deepCopy();
                row.remove("episodes");
                list.add(row);
            }
            return page(list, call.intParam("page", 1), call.intParam("page_size", 10));
        });
        server.on("/api/study/episode/list", call -> {
            JsonObject course = course(call.intParam("course_id", 0));
            List<JsonObject> list = new ArrayList<>();
            if (course != null) {
                for (JsonElement e : course.getAsJsonArray("episodes")) list.add(episode(course, e.getAsJsonObject()));
            }
            return page(list, call.intParam("page", 1), call.intParam("page_size", 10));
        });
        server.on("/api/study/episode/info", call -> {
            int id = call.intParam("id", 0);
            for (JsonElement c : seed.getAsJsonArray("courses")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == id) return episode(c.getAsJsonObject(), e.getAsJsonObject());
                }
            }
            throw new MallServer.Fail("课程不存在");
        });
    }

    /** The URL of a media file that this stand-in serves. */
    public String media(String name) {
        return server.url() + "/media/" + name;
    }

    private List<JsonObject> rooms() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "title", "anchor_name", "avatar", "cover", "is_live", "online", "preset_start_time"}) {
                row.add(k, r.get(k));
            }
            list.add(row);
        }
        return list;
    }

    private JsonObject room(String id) {
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new MallServer.Fail("直播间不存在");
    }

    /** A room's detail: playable (status 1) while it is live, with its stream and IM group. */
    private JsonObject info(JsonObject room, JsonObject user) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "title", "anchor_name", "avatar", "cover", "is_live", "online", "preset_start_time", "anchor_id"}) {
            info.add(k, room.get(k));
        }
        boolean live = room.get("is_live").getAsInt() == 1;
        info.addProperty("status", live ? 1 : 0);
        info.addProperty("room_cover", room.get("cover").getAsString());
        info.addProperty("im_appid", 1400000000);
        info.addProperty("im_group", "live_room_" + room.get("id").getAsString());
        info.addProperty("uid", user == null ? 0 : user.get("id").getAsInt());
        info.addProperty("im_sig", user == null ? "" : "sig-" + user.get("id").getAsString());
        JsonObject url = new JsonObject();
        if (live) {
            String stream = "live_" + room.get("id").getAsString();
            url.addProperty("stream_name", stream);
            // Both the FLV and the HLS address point at the same generated WAV file, so a player
            // here gets a plain WAV rather than an FLV stream or an HLS playlist, and every live
            // room plays the same tone.
            url.addProperty("play_flv", media("live.wav"));
            url.addProperty("play_hls", media("live.wav"));
        }
        info.add("url", url);
        return info;
    }

    private JsonObject entry(JsonObject room, String id) {
        for (JsonElement e : room.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new MallServer.Fail("商品不存在");
    }

    /** A room's goods as the room's list shows it: name, maker, spec and picture from the catalogue, price and limits the room's. */
    private JsonObject shopGoods(JsonObject room, JsonObject g, JsonObject user) {
        JsonObject row = g.deepCopy();
        JsonObject c = catalogue(g.get("goodsId").getAsString());
        if (c != null) {
            for (String k : new String[]{"name", "specification", "manufacturerName", "packages", "piece", "is_zbz"}) {
                if (c.has(k) && !c.get(k).isJsonNull()) row.add(k, c.get(k));
            }
            if (c.has("picture")) row.add("thumbnail", c.get("picture"));
        }
        row.addProperty("liveRoomId", room.get("id").getAsString());
        row.addProperty("quantity", number(stock(room, g)));
        Map<String, Double> mine = user == null ? null : liveCart.get(user.get("id").getAsString());
        row.addProperty("cartBasketStatus", mine != null && mine.containsKey(key(room, g)) ? 1 : 0);
        return row;
    }

    /** The goods' stock is the catalogue's (HomePaths' goods), in the room as in the shop. */
    private double stock(JsonObject room, JsonObject g) {
        JsonObject c = catalogue(g.get("goodsId").getAsString());
        return c == null || !c.has("quantity") ? 0 : c.get("quantity").getAsDouble();
    }

    private static String key(JsonObject room, JsonObject g) {
        return room.get("id").getAsString() + "/" + g.get("id").getAsString();
    }

    private JsonObject catalogue(String id) {
        HomePaths home = server.part(HomePaths.class);
        return home == null ? null : home.goods(id);
    }

    private JsonObject course(int id) {
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject episode(JsonObject course, JsonObject e) {
        JsonObject row = e.deepCopy();
        row.addProperty("course_id", course.get("id").getAsInt());
        row.addProperty("cover", course.get("cover").getAsString());
        row.addProperty("video", media(row.remove("media").getAsString()));
        row.addProperty("status", 1);
        row.add("create_time", course.get("create_time"));
        return row;
    }

    private void credit(JsonObject user, BigDecimal amount) {
        BigDecimal balance = user.has("balance") ? user.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
        user.addProperty("balance", balance.add(amount));
    }

    private static JsonObject redAnswer(int failCode, String msg, String amount) {
        JsonObject answer = new JsonObject();
        answer.addProperty("fail_code", failCode);
        answer.addProperty("msg", msg);
        if (amount != null) {
            JsonObject info = new JsonObject();
            info.addProperty("amount", amount);
            answer.add("info", info);
        }
        return answer;
    }

    /** The live lists' page: rows under "data" (page and rows). */
    private static JsonObject pageList(List<JsonObject> all, Call call) {
        int page = call.intParam("page", 1);
        int rows = call.intParam("rows", 10);
        JsonObject p = new JsonObject();
        p.add("data", MallServer.GSON.toJsonTree(MallServer.page(all, page, rows)));
        p.addProperty("pageNumber", page);
        p.addProperty("pageSize", rows);
        p.addProperty("totalRecords", all.size());
        p.addProperty("totalPage", rows <= 0 ? 1 : (all.size() + rows - 1) / rows);
        return p;
    }

    /** The study and advert lists' page (XPageData). */
    private static JsonObject page(List<JsonObject> all, int page, int size) {
        return MallServer.pageData(all, page, size);
    }

    private static Set<String> ids(String text) {
        Set<String> ids = new LinkedHashSet<>();
        Matcher m = Pattern.compile("\\w+").matcher(text);
        while (m.find()) ids.add(m.group());
        return ids;
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** A WAV of the given seconds: 8 kHz, 16-bit mono, a soft 440 Hz tone. */
    static byte[] wav(int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
        int data = samples * 2;
        writeAscii(out, "RIFF");
        writeInt(out, 36 + data);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, rate);
        writeInt(out, rate * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, data);
        for (int i = 0; i < samples; i++) {
            writeShort(out, (int) (Math.sin(2 * Math.PI * 440 * i / rate) * 3000));
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (char c : s.toCharArray()) out.write(c);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }
}
