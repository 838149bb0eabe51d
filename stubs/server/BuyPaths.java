// Part of the mall stand-in (see MallServer): buying (categories, cart, placing orders, payment, orders, after-sale). Seed: data/buy.json.
// The cart is kept per account: entries of goods id, basket type, number and selection; its rows are
// drawn from the shared goods catalogue (HomePaths.goods) when the app reads them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BuyPaths {
    final JsonObject seed = MallServer.seed("buy");
    private final MallServer server;
    /** Each account's cart (by account id): entries {basketId, goodsId, type, number, selection, liveId}. */
    private final Map<String, List<JsonObject>> carts = new LinkedHashMap<>();
    private int nextBasket = 1;

    BuyPaths(MallServer server) {
        this.server = server;
        server.on("/api/goods/cart/addCart", call -> {
            JsonObject entry = add(call.user(), call.need("goodsId", "请选择商品"), number(call.param("number")), call.intParam("type", 1));
            if (call.param("liveId") != null) entry.addProperty("liveId", call.param("liveId"));
            return String.valueOf(cart(call.user()).size());
        });
        server.on("/api/goods/cart/addGoodsCart", call -> {
            JsonObject user = call.user();
            for (String id : ids(call, "goodsId")) {
                add(user, id, minimum(goods(id)), 1);
            }
            return String.valueOf(cart(user).size());
        });
        server.on("/api/goods/cart/getBasketCount", call -> String.valueOf(cart(call.user()).size()));
        server.on("/api/goods/cart/getAllBasketApp", call -> basket(call.user(), call.param("keywords", ""), call.intParam("goodsLabel", 0)));
        server.on("/api/goods/cart/carTab", call -> tabs(call.user()));
        server.on("/api/goods/cart/updateGoodsCart", call -> {
            JsonObject entry = entry(call.user(), call.need("goodsId", "请选择商品"), call.intParam("oldBasketType", call.intParam("type", 1)));
            if (entry == null) throw new MallServer.Fail("购物车中没有该商品");
            double number = number(call.param("number"));
            check(goods(entry.get("goodsId").getAsString()), number);
            entry.addProperty("number", number);
            entry.addProperty("type", call.intParam("type", entry.get("type").getAsInt()));
            return "修改成功";
        });
        server.on("/api/goods/cart/updateSelect", call -> {
            JsonObject user = call.user();
            for (JsonObject one : list(call)) {
                JsonObject entry = find(user, one);
                if (entry != null) entry.addProperty("selection", one.has("selection") ? one.get("selection").getAsInt() : 1);
            }
            return "修改成功";
        });
        server.on("/api/goods/cart/delBasket", call -> {
            JsonObject user = call.user();
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject one : list(call)) {
                JsonObject entry = find(user, one);
                if (entry != null) gone.add(entry);
            }
            if (gone.isEmpty()) throw new MallServer.Fail("请选择要删除的商品");
            cart(user).removeAll(gone);
            return "删除成功";
        });
        server.on("/api/goods/cart/getCouponAmount", call -> couponTip(call.user(), list(call)));
    }

    /** The account's cart entries (made empty on first use). */
    public List<JsonObject> cart(JsonObject user) {
        return carts.computeIfAbsent(user.get("id").getAsString(), k -> new ArrayList<>());
    }

    /** Puts goods into the account's cart (adding to the number already there): the parts that sell goods call this. */
    public JsonObject add(JsonObject user, String goodsId, double number, int type) {
        JsonObject goods = goods(goodsId);
        if (goods == null) throw new MallServer.Fail("商品不存在或已下架");
        if (number <= 0) throw new MallServer.Fail("购买数量不能为0");
        JsonObject entry = entry(user, goodsId, type);
        check(goods, number + (entry == null ? 0 : entry.get("number").getAsDouble()));
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("basketId", String.valueOf(nextBasket++));
            entry.addProperty("goodsId", goods.get("id").getAsString());
            entry.addProperty("type", type);
            entry.addProperty("number", 0.0);
            entry.addProperty("selection", 1);
            cart(user).add(entry);
        }
        entry.addProperty("number", entry.get("number").getAsDouble() + number);
        return entry;
    }

    /** How many of these goods the account's cart holds (all basket types). */
    public double inCart(JsonObject user, String goodsId) {
        double n = 0;
        for (JsonObject e : cart(user)) {
            if (e.get("goodsId").getAsString().equals(goodsId)) n += e.get("number").getAsDouble();
        }
        return n;
    }

    /** The unit price of goods at a number: the highest ladder reached, else its price. */
    public static double price(JsonObject goods, double number) {
        double price = num(goods, "price", num(goods, "sellingPrice", 0));
        double reached = -1;
        for (JsonElement e : ladders(goods)) {
            JsonObject l = e.getAsJsonObject();
            double q = num(l, "quantity", 0);
            if (number >= q && q > reached) {
                reached = q;
                price = num(l, "price", price);
            }
        }
        return price;
    }

    private JsonObject goods(String id) {
        return server.part(HomePaths.class).goods(id);
    }

    /** The mall's own checks of a number: the goods' stock and purchase limit. */
    private static void check(JsonObject goods, double number) {
        if (goods == null) throw new MallServer.Fail("商品不存在或已下架");
        if (number <= 0) throw new MallServer.Fail("购买数量不能为0");
        if (goods.has("quantity") && number > num(goods, "quantity", 0)) throw new MallServer.Fail("库存不足");
        double limit = num(goods, "restrictBuyNumber", -1);
        if (limit > 0 && number > limit) throw new MallServer.Fail("限购" + fmt(limit));
    }

    private static double minimum(JsonObject goods) {
        return goods == null ? 1 : Math.max(1, num(goods, "minimum", 1));
    }

    private JsonObject entry(JsonObject user, String goodsId, int type) {
        for (JsonObject e : cart(user)) {
            if (e.get("goodsId").getAsString().equals(goodsId) && e.get("type").getAsInt() == type) return e;
        }
        return null;
    }

    /** The entry that a posted row (CheckGoods / ChoiceGoods) names: by basketId, else goods id and type. */
    private JsonObject find(JsonObject user, JsonObject one) {
        String basketId = one.has("basketId") && !one.get("basketId").isJsonNull() ? one.get("basketId").getAsString() : "";
        for (JsonObject e : cart(user)) {
            if (!basketId.isEmpty() && e.get("basketId").getAsString().equals(basketId)) return e;
        }
        if (!one.has("goodsId")) return null;
        return entry(user, one.get("goodsId").getAsString(), one.has("type") ? one.get("type").getAsInt() : 1);
    }

    /** The cart as the app reads it (CartRoot): rows grouped by tag, the totals in "coupon". */
    private JsonObject basket(JsonObject user, String keyword, int label) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        double total = 0, couponable = 0, uncouponable = 0;
        for (JsonObject e : cart(user)) {
            JsonObject goods = goods(e.get("goodsId").getAsString());
            if (goods == null) continue;
            String name = goods.has("name") ? goods.get("name").getAsString() : "";
            if (!keyword.isEmpty() && !name.contains(keyword)) continue;
            String tag = tag(e.get("type").getAsInt());
            if (label == 11 && !tag.equals("秒杀")) continue;
            JsonObject row = row(e, goods);
            JsonObject group = groups.computeIfAbsent(tag, t -> {
                JsonObject g = new JsonObject();
                g.addProperty("tag", t);
                g.addProperty("color", "#E62129");
                g.addProperty("msg", "");
                g.addProperty("combinationType", 0);
                g.addProperty("basketType", e.get("type").getAsInt());
                g.addProperty("allPrice", "0");
                g.add("list", new JsonArray());
                return g;
            });
            group.getAsJsonArray("list").add(row);
            double amount = row.get("price").getAsDouble() * e.get("number").getAsDouble();
            group.addProperty("allPrice", fmt(Double.parseDouble(group.get("allPrice").getAsString()) + amount));
            total += amount;
            if (e.get("selection").getAsInt() == 1) {
                if (row.get("couponEnabled").getAsBoolean()) couponable += amount;
                else uncouponable += amount;
            }
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponAmount", round(couponable));
        coupon.addProperty("unCouponAmount", round(uncouponable));
        coupon.addProperty("totalAmount", round(total));
        double free = num(seed, "freeFreight", 0);
        coupon.addProperty("freightGapAmount", round(Math.max(0, free - couponable - uncouponable)));
        JsonObject root = new JsonObject();
        root.add("coupon", coupon);
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        root.add("list", list);
        return root;
    }

    /** Catalogue fields that a cart row (CartGoods) shows as they are. */
    private static final String[] ROW_FIELDS = {"name", "manufacturerName", "specification", "unit", "expirationDate",
            "productionDate", "quantity", "minimum", "piece", "packages", "stepValue", "is_zbz", "originalPrice",
            "marketingAuthorizationHolder", "restriction", "restrictBuyNumber", "couponEnabled", "showUnit"};

    /** One cart row (CartGoods): the goods as the catalogue has them, with the entry's cart fields. */
    private static JsonObject row(JsonObject e, JsonObject goods) {
        JsonObject row = new JsonObject();
        for (String f : ROW_FIELDS) {
            if (goods.has(f) && !goods.get(f).isJsonNull()) row.add(f, goods.get(f).deepCopy());
        }
        String img = text(goods, "thumbnail", text(goods, "picture", text(goods, "logo", "")));
        row.addProperty("thumbnail", img);
        JsonArray ladders = ladders(goods);
        if (ladders.size() > 0) row.add("goodsLadders", ladders);
        double number = e.get("number").getAsDouble();
        row.addProperty("id", goods.get("id").getAsInt());
        row.addProperty("cartGoodsId", goods.get("id").getAsInt());
        row.addProperty("basketId", e.get("basketId").getAsString());
        row.addProperty("basketType", e.get("type").getAsInt());
        row.addProperty("cartNumber", number);
        row.addProperty("selection", e.get("selection").getAsInt());
        row.addProperty("isUpdateNumber", 1);
        row.addProperty("basketStatus", 0);
        row.addProperty("price", price(goods, number));
        if (!row.has("couponEnabled")) row.addProperty("couponEnabled", true);
        if (!row.has("restrictBuyNumber")) row.addProperty("restrictBuyNumber", -1);
        return row;
    }

    /** The goods' ladder prices ({quantity, price}), under either name the app reads. */
    static JsonArray ladders(JsonObject goods) {
        for (String f : new String[]{"goodsLadders", "tieredPricingList"}) {
            if (goods.has(f) && goods.get(f).isJsonArray()) return goods.getAsJsonArray(f);
        }
        return new JsonArray();
    }

    static String text(JsonObject o, String name, String otherwise) {
        return o.has(name) && o.get(name).isJsonPrimitive() && !o.get(name).getAsString().isEmpty() ? o.get(name).getAsString() : otherwise;
    }

    private static String tag(int type) {
        return type == 11 ? "秒杀" : "普通";
    }

    /** The cart's filter tabs (CartSiftBean): all, and flash sale when the cart holds some. */
    private List<JsonObject> tabs(JsonObject user) {
        List<JsonObject> tabs = new ArrayList<>();
        tabs.add(tab("全部", 0));
        for (JsonObject e : cart(user)) {
            if (e.get("type").getAsInt() == 11) {
                tabs.add(tab("秒杀", 11));
                break;
            }
        }
        return tabs;
    }

    private static JsonObject tab(String name, int label) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("goodsLabel", label);
        return t;
    }

    /** The coupon hint of the selected goods (CouponBean): the best seed coupon their sum reaches, or what is still missing. */
    private JsonObject couponTip(JsonObject user, List<JsonObject> chosen) {
        double sum = 0;
        for (JsonObject one : chosen) {
            JsonObject entry = find(user, one);
            JsonObject goods = entry == null ? null : goods(entry.get("goodsId").getAsString());
            if (goods != null) sum += price(goods, entry.get("number").getAsDouble()) * entry.get("number").getAsDouble();
        }
        JsonObject tip = new JsonObject();
        double best = 0, gap = -1, next = 0;
        for (JsonObject c : coupons()) {
            double reach = num(c, "reach", 0), value = num(c, "denomination", 0);
            if (sum >= reach && value > best) best = value;
            if (sum < reach && (gap < 0 || reach - sum < gap)) {
                gap = reach - sum;
                next = value;
            }
        }
        tip.addProperty("denomination", best);
        tip.addProperty("reminder", gap < 0 ? "" : "再买<font color='#E62129'>" + fmt(gap) + "</font>元可用" + fmt(next) + "元券");
        return tip;
    }

    /** The cart coupons of the seed. */
    List<JsonObject> coupons() {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has("coupons")) seed.getAsJsonArray("coupons").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** The posted "list" of rows (a JSON body's array). */
    private static List<JsonObject> list(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement body = call.json();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has("list") && body.getAsJsonObject().get("list").isJsonArray()) {
            body.getAsJsonObject().getAsJsonArray("list").forEach(e -> rows.add(e.getAsJsonObject()));
        }
        return rows;
    }

    /** The ids posted under a name: a JSON array, or one value. */
    private static List<String> ids(Call call, String name) {
        List<String> ids = new ArrayList<>();
        JsonElement body = call.json();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)) {
            JsonElement v = body.getAsJsonObject().get(name);
            if (v.isJsonArray()) v.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            else ids.add(v.getAsString());
        } else if (call.param(name) != null) {
            for (String s : call.param(name).replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!s.isEmpty()) ids.add(s);
            }
        }
        if (ids.isEmpty()) throw new MallServer.Fail("请选择商品");
        return ids;
    }

    static double num(JsonObject o, String name, double otherwise) {
        try {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : otherwise;
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            throw new MallServer.Fail("请输入正确的数量");
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        double r = round(v);
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }
}
