// Part of the mall stand-in (see MallServer): promotions (seckill, ladders, zones, combos, wheel, coupons, red packets). Seed: data/promo.json.
// State per account: the coupons it holds (taken in the coupon centre, exchanged for points, won on
// the wheel), its wheel spins and prizes. Goods are referred to by id in the seed and filled in from
// HomePaths.goods.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PromoPaths {
    final JsonObject seed = MallServer.seed("promo");
    private final MallServer server;

    /** The coupons that the coupon centre offers (CouponItem shape). */
    public final JsonArray coupons = array(seed, "coupons");
    /** The coupons that points buy (GdelConpen shape, with its activity). */
    public final JsonArray exchangeCoupons = array(seed, "exchangeCoupons");
    /** The coupons each account holds, by account id (CouponItem shape, receive 1). */
    public final Map<String, List<JsonObject>> held = new LinkedHashMap<>();
    /** The prizes each account has won on the wheel, by account id, newest first. */
    public final Map<String, List<JsonObject>> wins = new LinkedHashMap<>();

    /** Seckill goods each account has bought, by account id ({goodsId, infoId, quantity}). */
    public final Map<String, List<JsonObject>> seckillBought = new LinkedHashMap<>();
    /** Seckill stock left, by "infoId/goodsId". */
    private final Map<String, Integer> seckillStock = new LinkedHashMap<>();
    private final long started = System.currentTimeMillis();

    PromoPaths(MallServer server) {
        this.server = server;
        for (JsonElement e : array(seed, "seckill")) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) {
                seckillStock.put(e.getAsJsonObject().get("id") + "/" + g.getAsJsonObject().get("goodsId"), g.getAsJsonObject().get("quantity").getAsInt());
            }
        }
        server.on("/api/promotion/flashSale/getGroupAndGoods", call -> {
            JsonObject user = call.optUser();
            String keyword = call.param("keywords", "");
            String goodsId = call.param("goodsId", "");
            JsonArray slots = new JsonArray();
            for (JsonElement e : array(seed, "seckill")) {
                JsonObject s = e.getAsJsonObject();
                long start = slotStart(s), end = start + s.get("minutes").getAsLong() * 60000L;
                long now = System.currentTimeMillis();
                int status = now >= end ? 0 : now >= start ? 1 : 2;
                JsonArray list = new JsonArray();
                for (JsonElement ge : s.getAsJsonArray("goods")) {
                    JsonObject g = ge.getAsJsonObject();
                    JsonObject goods = goodsOf(g.get("goodsId").getAsString());
                    String name = goods.has("name") ? goods.get("name").getAsString() : "";
                    if (!keyword.isEmpty() && !name.contains(keyword) && !goodsId.equals(g.get("goodsId").getAsString())) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("goodsId", g.get("goodsId").getAsLong());
                    row.addProperty("flashSaleInfoId", s.get("id").getAsInt());
                    for (String f : new String[]{"name", "picture", "specification", "manufacturerName", "expirationDate"}) {
                        if (goods.has(f)) row.add(f, goods.get(f));
                    }
                    row.addProperty("price", g.get("price").getAsDouble());
                    row.addProperty("originalPrice", goods.has("sellingPrice") ? goods.get("sellingPrice").getAsDouble() : g.get("price").getAsDouble());
                    row.addProperty("quantity", seckillStock.get(s.get("id") + "/" + g.get("goodsId")));
                    row.addProperty("maximum", g.get("maximum").getAsDouble());
                    row.addProperty("isShowPrice", 1);
                    row.addProperty("legalityStatus", 1);
                    row.addProperty("goingStatus", status == 1 ? 1 : status == 2 ? 0 : 2);
                    row.addProperty("cartBasketStatus", bought(user, s.get("id").getAsInt(), g.get("goodsId").getAsLong()) ? 1 : 0);
                    list.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("goodsList", list);
                JsonObject type = new JsonObject();
                type.addProperty("type", 1);
                type.add("result", result);
                JsonArray types = new JsonArray();
                types.add(type);
                JsonObject slot = new JsonObject();
                slot.addProperty("time", new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(start)));
                slot.addProperty("startTime", TIME.format(new java.util.Date(start)));
                slot.addProperty("endTime", TIME.format(new java.util.Date(end)));
                slot.addProperty("now", now);
                slot.addProperty("status", status);
                slot.add("typeList", types);
                slots.add(slot);
            }
            return slots;
        });
        server.on("/api/promotion/flashSale/addFlashSaleBasket", call -> {
            JsonObject user = call.user();
            int infoId = call.intParam("flash_sale_info_id", -1);
            long goodsId = (long) Double.parseDouble(call.need("goods_id", "请选择商品"));
            JsonObject slot = find(array(seed, "seckill"), infoId);
            if (slot == null) throw new MallServer.Fail("秒杀活动不存在");
            long start = slotStart(slot), now = System.currentTimeMillis();
            if (now < start) throw new MallServer.Fail("秒杀尚未开始");
            if (now >= start + slot.get("minutes").getAsLong() * 60000L) throw new MallServer.Fail("秒杀已结束");
            if (bought(user, infoId, goodsId)) throw new MallServer.Fail("您已抢购过该商品");
            String key = infoId + "/" + goodsId;
            Integer stock = seckillStock.get(key);
            if (stock == null) throw new MallServer.Fail("商品不在本场秒杀中");
            if (stock <= 0) return "0";
            int quantity = (int) Math.min(stock, Double.parseDouble(call.param("quantity", "1")));
            seckillStock.put(key, stock - quantity);
            JsonObject row = new JsonObject();
            row.addProperty("goodsId", goodsId);
            row.addProperty("infoId", infoId);
            row.addProperty("quantity", quantity);
            seckillBought.computeIfAbsent(user.get("id").getAsString(), k -> new ArrayList<>()).add(row);
            return "1";
        });
        server.on("/api/promotion/flashSale/getFlashSaleGoodQuantity", call -> {
            JsonArray out = new JsonArray();
            JsonElement data = JsonParser.parseString(call.param("data", "[]"));
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                Integer stock = seckillStock.get(q.get("infoId").getAsInt() + "/" + q.get("goodsId").getAsLong());
                if (stock == null) continue;
                JsonObject row = q.deepCopy();
                row.addProperty("quantity", stock);
                out.add(row);
            }
            return out;
        });
        server.on("/api/promotion/ad/byPage", call -> {
            JsonObject ads = seed.has("ads") ? seed.getAsJsonObject("ads") : new JsonObject();
            JsonElement slots = ads.get(call.param("pageName", ""));
            return slots != null ? slots : new JsonObject();
        });
        server.on("/api/promotion/coupon/couponHomePage", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : coupons) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("receive", holds(call.optUser(), c.get("id").getAsInt()) ? 1 : 0);
                list.add(c);
            }
            return pageOf(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });
        server.on("/api/promotion/coupon/getCoupon", call -> {
            JsonObject user = call.user();
            JsonElement ids = JsonParser.parseString(call.need("couponId", "请选择优惠券"));
            int taken = 0;
            for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : single(ids)) {
                JsonObject coupon = find(coupons, id.getAsInt());
                if (coupon == null) throw new MallServer.Fail("优惠券不存在");
                if (holds(user, coupon.get("id").getAsInt())) continue;
                give(user, coupon);
                taken++;
            }
            if (taken == 0) throw new MallServer.Fail("您已领取过该优惠券");
            return "领取成功";
        });
        server.on("/api/person/exchange/coupon", call -> {
            JsonObject user = call.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : exchangeCoupons) list.add(e.getAsJsonObject());
            JsonObject page = pageOf(list, 1, call.intParam("pageSize", 10));
            page.addProperty("userPoints", user.get("points").getAsInt());
            return page;
        });
        server.on("/api/person/exchange/exchangeCoupon", call -> {
            JsonObject user = call.user();
            JsonObject coupon = find(exchangeCoupons, call.intParam("couponId", -1));
            if (coupon == null) throw new MallServer.Fail("优惠券不存在");
            int points = user.get("points").getAsInt();
            int cost = coupon.get("points").getAsInt();
            if (points < cost) throw new MallServer.Fail("积分不足，当前积分" + points);
            user.addProperty("points", points - cost);
            JsonObject a = coupon.getAsJsonObject("activity");
            JsonObject item = new JsonObject();
            item.addProperty("id", coupon.get("id").getAsInt());
            item.addProperty("name", coupon.get("name").getAsString());
            item.addProperty("title", "满" + coupon.get("amount").getAsString() + "元可用");
            item.addProperty("denomination", coupon.get("money").getAsDouble());
            item.addProperty("useCondition", coupon.get("amount").getAsDouble());
            item.addProperty("description", a.get("remarks").getAsString());
            item.addProperty("useStartDate", a.get("startTime").getAsString());
            item.addProperty("useEndDate", a.get("endTime").getAsString());
            give(user, item);
            return new JsonArray();
        });
    }

    private static final java.text.SimpleDateFormat TIME = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** A seckill slot starts "startMinutes" after the stand-in started (whole minutes). */
    private long slotStart(JsonObject slot) {
        long base = started - started % 60000L;
        return base + slot.get("startMinutes").getAsLong() * 60000L;
    }

    private boolean bought(JsonObject account, int infoId, long goodsId) {
        if (account == null) return false;
        for (JsonObject r : seckillBought.getOrDefault(account.get("id").getAsString(), new ArrayList<>())) {
            if (r.get("infoId").getAsInt() == infoId && r.get("goodsId").getAsLong() == goodsId) return true;
        }
        return false;
    }

    /** The catalogue's goods (HomePaths.goods), or a bare one with just its id. */
    JsonObject goodsOf(String id) {
        JsonObject g = server.part(HomePaths.class) == null ? null : server.part(HomePaths.class).goods(id);
        if (g != null) return g;
        JsonObject bare = new JsonObject();
        bare.addProperty("id", Long.parseLong(id));
        return bare;
    }

    /** The coupons this account holds (taken, exchanged or won), oldest first. */
    public List<JsonObject> heldCoupons(JsonObject account) {
        return held.computeIfAbsent(account.get("id").getAsString(), k -> new ArrayList<>());
    }

    /** How many coupons this account holds: the mine page's count. */
    public int couponCount(JsonObject account) {
        return heldCoupons(account).size();
    }

    private boolean holds(JsonObject account, int couponId) {
        if (account == null) return false;
        for (JsonObject c : heldCoupons(account)) {
            if (c.get("id").getAsInt() == couponId) return true;
        }
        return false;
    }

    private void give(JsonObject account, JsonObject coupon) {
        JsonObject c = coupon.deepCopy();
        c.addProperty("receive", 1);
        heldCoupons(account).add(c);
        MallServer.log(account.get("username").getAsString() + " holds coupon " + c.get("id") + " " + c.get("name"));
    }

    static JsonObject pageOf(List<?> all, int page, int size) {
        JsonObject p = new JsonObject();
        p.add("data", MallServer.GSON.toJsonTree(MallServer.page(all, page, size)));
        p.addProperty("current_page", page);
        p.addProperty("per_page", size);
        p.addProperty("total", all.size());
        p.addProperty("last_page", size <= 0 ? 1 : Math.max(1, (all.size() + size - 1) / size));
        return p;
    }

    static JsonObject find(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray array(JsonObject seed, String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }
}
