// Part of the mall stand-in (see MallServer): buying (categories, cart, placing orders, payment, orders, after-sale). Seed: data/buy.json.
// The cart is kept per account: entries of goods id, basket type, number and selection (a type-10 entry its price); its rows are
// drawn from the shared goods catalogue (HomePaths.goods) when the app reads them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BuyPaths {
    final JsonObject seed = MallServer.seed("buy");
    private final MallServer server;
    /** Each account's cart (by account id): entries {basketId, goodsId, type, number, selection, liveId, price}. */
    private final Map<String, List<JsonObject>> carts = new LinkedHashMap<>();
    private int nextBasket = 1;
    /** Every order placed (newest last): {id, orderNumber, user, status, payment, paymentMethod, amounts..., goods}. */
    public final List<JsonObject> orders = new ArrayList<>();
    private int nextOrder = 1;

    BuyPaths(MallServer server) {
        this.server = server;
        server.on("/api/goods/cart/addCart", call -> {
            if (call.intParam("type", 1) == 9) {
                addCombo(call.user(), call.need("goodsId", "请选择套餐"), number(call.param("number")));
                return String.valueOf(cart(call.user()).size());
            }
            JsonObject user = forShop(call.user(), call.param("other_user_id"));
            String goodsId = call.need("goodsId", "请选择商品");
            // basket type 10 sells at the price posted (GoodsPriceView's), never below the goods' salesman_price
            Double price = null;
            if (call.intParam("type", 1) == 10 && call.param("price") != null) {
                price = number(call.param("price"));
                double least = goods(goodsId) == null ? 0 : num(goods(goodsId), "salesman_price", 0);
                if (price < least) throw new MallServer.Fail("该商品最低售卖价格为" + least);
            }
            JsonObject entry = add(user, goodsId, number(call.param("number")), call.intParam("type", 1));
            if (price != null) entry.addProperty("price", price);
            if (call.param("liveId") != null) entry.addProperty("liveId", call.param("liveId"));
            return String.valueOf(cart(user).size());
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
            if (entry.get("type").getAsInt() == 9) checkCombo(combo(entry), number);
            else check(goods(entry.get("goodsId").getAsString()), number);
            entry.addProperty("number", number);
            entry.addProperty("type", call.intParam("type", entry.get("type").getAsInt()));
            return "修改成功";
        });
        // a combo's gift pool (discountType 4): the gift chosen, and the pool opened or folded, kept on its cart entry
        server.on("/api/goods/combinations/addDiscountGift", call -> {
            JsonObject entry = entry(call.user(), call.need("combinationId", "套餐不存在或已结束"), 9);
            if (entry == null) throw new MallServer.Fail("购物车中没有该套餐");
            String goodsId = call.need("goodsId", "请选择赠品");
            boolean inPool = false;
            for (JsonObject gift : gifts(combo(entry), entry)) inPool |= gift.get("goodsId").getAsString().equals(goodsId);
            if (!inPool) throw new MallServer.Fail("该赠品不在赠品池中");
            entry.addProperty("gift", goodsId);
            return "选择成功";
        });
        server.on("/api/goods/combinations/open", call -> {
            JsonObject entry = entry(call.user(), call.need("combinationId", "套餐不存在或已结束"), 9);
            if (entry == null) throw new MallServer.Fail("购物车中没有该套餐");
            entry.addProperty("open", call.intParam("status", 0));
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
        server.on("/api/promotion/coupon/orderNotReceivedTips", call -> {
            PromoPaths promo = server.part(PromoPaths.class);
            int open = 0;
            for (JsonElement e : promo.coupons) {
                boolean held = false;
                for (JsonObject c : promo.heldCoupons(call.user())) held |= c.get("id").getAsInt() == e.getAsJsonObject().get("id").getAsInt();
                if (!held && num(e.getAsJsonObject(), "status", 1) == 1) open++;
            }
            if (open > 0) throw new MallServer.Fail(200926, "您还有" + open + "张优惠券未领取，领取后下单更优惠", false);
            return false;
        });
        server.on("/api/goods/cart/getCouponAmount", call -> couponTip(call.user(), chosenSum(call.user(), list(call))));
        server.on("/api/goods/cart/getALlCouponAmount", call -> couponDetail(call.user(), list(call)));
        orderPaths(server);
    }

    /** The account whose cart goods go into: the caller's, or another shop of its member group (为其他门店采购). */
    private JsonObject forShop(JsonObject user, String otherId) {
        if (otherId == null || otherId.isEmpty()) return user;
        for (JsonObject m : server.part(AccountPaths.class).members(user)) {
            if (otherId.equals(m.get("id").getAsString())) return m;
        }
        throw new MallServer.Fail("只能为同组的门店采购");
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

    /** Puts packs of a combo (the promotions part's, basket type 9) into the account's cart. */
    private void addCombo(JsonObject user, String comboId, double packs) {
        JsonObject entry = entry(user, comboId, 9);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("basketId", String.valueOf(nextBasket++));
            entry.addProperty("goodsId", comboId);
            entry.addProperty("type", 9);
            entry.addProperty("number", 0.0);
            entry.addProperty("selection", 1);
        }
        checkCombo(combo(entry), packs + entry.get("number").getAsDouble());
        if (!cart(user).contains(entry)) cart(user).add(entry);
        entry.addProperty("number", entry.get("number").getAsDouble() + packs);
    }

    private JsonObject combo(JsonObject entry) {
        JsonObject combo = server.part(PromoPaths.class).combo(Integer.parseInt(entry.get("goodsId").getAsString()));
        if (combo == null) throw new MallServer.Fail("套餐不存在或已结束");
        return combo;
    }

    /** A combo's own limits on its packs (minimum, maximum). */
    private static void checkCombo(JsonObject combo, double packs) {
        if (packs < num(combo, "minimum", 1)) throw new MallServer.Fail("最少购买" + fmt(num(combo, "minimum", 1)) + "份");
        if (num(combo, "maximum", 0) > 0 && packs > num(combo, "maximum", 0)) throw new MallServer.Fail("最多购买" + fmt(num(combo, "maximum", 0)) + "份");
    }

    /** A combo in the cart (CartItem of combinationType 1): its goods at the combo's price, shared by their list prices. */
    private JsonObject comboGroup(JsonObject e) {
        JsonObject combo = combo(e);
        double packs = e.get("number").getAsDouble(), list = 0;
        JsonArray items = combo.getAsJsonArray("items");
        for (JsonElement i : items) {
            JsonObject goods = goods(i.getAsJsonObject().get("goodsId").getAsString());
            if (goods != null) list += price(goods, 1) * num(i.getAsJsonObject(), "fixed_buy", 1);
        }
        double comboPrice = num(combo, "price", 0);
        JsonArray rows = new JsonArray();
        for (JsonElement i : items) {
            JsonObject goods = goods(i.getAsJsonObject().get("goodsId").getAsString());
            if (goods == null) continue;
            JsonObject part = e.deepCopy();
            part.addProperty("number", num(i.getAsJsonObject(), "fixed_buy", 1) * packs);
            JsonObject row = row(part, goods);
            row.addProperty("price", list > 0 ? round(price(goods, 1) * comboPrice / list) : 0);
            row.addProperty("fixed_buy", (int) num(i.getAsJsonObject(), "fixed_buy", 1));
            rows.add(row);
        }
        JsonObject g = new JsonObject();
        int kind = (int) num(combo, "combinationType", 1), discount = (int) num(combo, "discountType", 0);
        g.addProperty("tag", kind == 3 ? "组合包" : "组合");
        g.addProperty("color", "#E62129");
        g.addProperty("msg", text(combo, "name", ""));
        g.addProperty("combinationType", kind);
        g.addProperty("combinationId", combo.get("id").getAsString());
        g.addProperty("discountType", discount);
        g.addProperty("basketType", 9);
        g.addProperty("packId", combo.get("id").getAsInt());
        g.addProperty("packNum", packs);
        g.addProperty("minimum", num(combo, "minimum", 1));
        g.addProperty("quantity", num(combo, "maximum", 0));
        g.addProperty("limitTip", num(combo, "maximum", 0) > 0 ? "限购" + fmt(num(combo, "maximum", 0)) + "份" : "");
        g.addProperty("selection", e.get("selection").getAsInt());
        g.addProperty("allPrice", fmt(comboPrice * packs));
        g.add("list", rows);
        JsonArray gifts = new JsonArray();
        for (JsonObject gift : gifts(combo, e)) {
            JsonObject goods = goods(gift.get("goodsId").getAsString());
            JsonObject v = new JsonObject();
            v.add("name", goods.get("name"));
            v.addProperty("number", (int) gift.get("number").getAsDouble());
            if (discount == 3) v.addProperty("price", "0");
            else { // CartZhInfoBean
                v.addProperty("goodsId", goods.get("id").getAsInt());
                v.addProperty("quantity", (int) num(goods, "quantity", 0));
                v.addProperty("giftPrice", 0);
                v.addProperty("picture", text(goods, "picture", text(goods, "thumbnail", "")));
                v.addProperty("discountType", discount);
                v.addProperty("select", gift.get("chosen").getAsBoolean() ? 1 : 0);
                v.add("specification", goods.get("specification"));
                v.addProperty("discountId", combo.get("id").getAsInt());
                v.addProperty("combinationId", combo.get("id").getAsInt());
                v.addProperty("sellingPrice", num(goods, "sellingPrice", 0));
            }
            gifts.add(v);
        }
        if (discount == 3) g.add("giftList", gifts);
        if (discount == 4) { // CartZhLyoutBean
            JsonObject pool = new JsonObject();
            pool.addProperty("poolStatus", 1);
            pool.addProperty("openStatus", e.has("open") ? e.get("open").getAsInt() : 0);
            pool.addProperty("threshold", text(combo, "threshold", ""));
            pool.add("poolInfo", gifts);
            g.add("giftPool", pool);
        }
        return g;
    }

    /** A combo entry's gifts ({goodsId, number for its packs, chosen}): each of a gift list's (discountType 3); all of a pool's
     * (4), the one the entry keeps (addDiscountGift; the first until one is chosen) chosen; none otherwise. */
    private List<JsonObject> gifts(JsonObject combo, JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        int discount = (int) num(combo, "discountType", 0);
        if (discount != 3 && discount != 4 || !combo.has("gifts")) return out;
        for (JsonElement ge : combo.getAsJsonArray("gifts")) {
            JsonObject seedGift = ge.getAsJsonObject();
            if (goods(seedGift.get("goodsId").getAsString()) == null) continue;
            JsonObject gift = new JsonObject();
            gift.addProperty("goodsId", seedGift.get("goodsId").getAsString());
            gift.addProperty("number", num(seedGift, "number", 1) * e.get("number").getAsDouble());
            gift.addProperty("chosen", discount == 3 || (e.has("gift") ? e.get("gift").getAsString().equals(gift.get("goodsId").getAsString()) : out.isEmpty()));
            out.add(gift);
        }
        return out;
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
        double limit = limit(goods);
        if (limit > 0 && number > limit) throw new MallServer.Fail("限购" + fmt(limit));
    }

    /** The purchase limit of goods (restrictBuyNumber, or "maximum" under restriction 1), or -1. */
    private static double limit(JsonObject goods) {
        if (goods.has("restrictBuyNumber")) return num(goods, "restrictBuyNumber", -1);
        return num(goods, "restriction", 0) == 1 && num(goods, "maximum", -1) > 0 ? num(goods, "maximum", -1) : -1;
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
            if (e.get("type").getAsInt() == 9) {
                JsonObject g = comboGroup(e);
                if (!keyword.isEmpty() && !g.get("msg").getAsString().contains(keyword) || label == 11 || label == 18 && !g.get("tag").getAsString().equals("组合包")) continue;
                groups.put("组合" + e.get("basketId").getAsString(), g);
                double amount = Double.parseDouble(g.get("allPrice").getAsString());
                total += amount;
                if (e.get("selection").getAsInt() == 1) couponable += amount;
                continue;
            }
            JsonObject goods = goods(e.get("goodsId").getAsString());
            if (goods == null) continue;
            String name = goods.has("name") ? goods.get("name").getAsString() : "";
            if (!keyword.isEmpty() && !name.contains(keyword)) continue;
            String tag = tag(e.get("type").getAsInt());
            if (label == 11 && !tag.equals("秒杀") || label == 18) continue;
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
        row.addProperty("price", e.has("price") ? e.get("price").getAsDouble() : price(goods, number));
        if (!row.has("couponEnabled")) row.addProperty("couponEnabled", true);
        row.addProperty("restrictBuyNumber", limit(goods));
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
        for (JsonObject e : cart(user)) {
            if (e.get("type").getAsInt() == 9 && num(combo(e), "combinationType", 1) == 3) {
                tabs.add(tab("组合包", 18));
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
    private JsonObject couponTip(JsonObject user, double sum) {
        JsonObject tip = new JsonObject();
        double best = 0, gap = -1, next = 0;
        for (JsonObject c : coupons(user)) {
            double reach = reach(c), value = num(c, "denomination", 0);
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

    /** The sum of the selected goods that the coupons are measured by. */
    private double chosenSum(JsonObject user, List<JsonObject> chosen) {
        double sum = 0;
        for (JsonObject one : chosen) {
            JsonObject entry = find(user, one);
            // a pack (a combo the cart shows as one row) is posted under the combo's own id: the packs posted at the combo's price
            if (entry != null && entry.get("type").getAsInt() == 9 && one.get("goodsId").getAsString().equals(entry.get("goodsId").getAsString())) {
                sum += num(combo(entry), "price", 0) * one.get("number").getAsDouble();
            }
            JsonObject goods = entry == null ? null : goods(entry.get("goodsId").getAsString());
            if (goods != null) sum += price(goods, entry.get("number").getAsDouble()) * entry.get("number").getAsDouble();
        }
        return sum;
    }

    /** The coupon detail of the selected goods (CouponDelBean), by couponTip's rules: the coupons their sum reaches
     * (the best of them the discount) in one block, those it does not yet reach in another, with couponTip's reminder. */
    private JsonObject couponDetail(JsonObject user, List<JsonObject> chosen) {
        double sum = chosenSum(user, chosen);
        JsonObject tip = couponTip(user, sum);
        double best = tip.get("denomination").getAsDouble();
        List<JsonObject> held = coupons(user);
        held.sort(java.util.Comparator.comparingDouble(BuyPaths::reach));
        JsonArray reached = new JsonArray(), unreached = new JsonArray();
        String bestName = "";
        for (JsonObject c : held) {
            JsonObject row = new JsonObject();
            row.addProperty("user_coupon_id", c.get("id").getAsInt());
            for (String[] f : new String[][]{{"name", "name"}, {"title", "title"}, {"description", "description"},
                    {"use_start_date", "useStartDate"}, {"use_end_date", "useEndDate"}}) row.addProperty(f[0], text(c, f[1], ""));
            row.addProperty("denomination", fmt(num(c, "denomination", 0)));
            row.addProperty("category", (int) num(c, "category", 0));
            row.addProperty("category_string", text(seed.getAsJsonObject("couponCategories"), text(c, "category", ""), ""));
            row.addProperty("use_condition", fmt(reach(c)));
            boolean usable = sum >= reach(c);
            row.addProperty("is_use", usable);
            (usable ? reached : unreached).add(row);
            if (usable && num(c, "denomination", 0) == best) bestName = text(c, "name", "");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("title", "已选商品<font color='#E62129'>¥" + fmt(sum) + "</font>，可用优惠券" + reached.size() + "张");
        bean.addProperty("tj_pre", best);
        JsonArray list = new JsonArray();
        if (reached.size() > 0) list.add(couponBlock(reached, "已满足使用条件" + reached.size() + "张",
                "推荐使用" + bestName + "，可减<font color='#E62129'>" + fmt(best) + "</font>元"));
        if (unreached.size() > 0) list.add(couponBlock(unreached, tip.get("reminder").getAsString(), "未满使用条件" + unreached.size() + "张"));
        bean.add("list", list);
        return bean;
    }

    /** One block of the coupon detail (CouponDelList). */
    private static JsonObject couponBlock(JsonArray coupons, String reminder1, String reminder2) {
        JsonObject block = new JsonObject();
        block.add("coupon", coupons);
        block.addProperty("reminder1", reminder1);
        block.addProperty("reminder2", reminder2);
        return block;
    }

    /** The account's cart coupons: those it holds from the promotions part and has not used. */
    List<JsonObject> coupons(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : server.part(PromoPaths.class).heldCoupons(user)) {
            if (!c.has("used") || !c.get("used").getAsBoolean()) list.add(c);
        }
        return list;
    }

    /** The order sum a coupon needs. */
    private static double reach(JsonObject coupon) {
        return num(coupon, "useCondition", num(coupon, "reach", 0));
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

    // ---- placing orders, paying, the orders ----

    private void orderPaths(MallServer server) {
        server.on("/api/goods/cart/settleAccount", call -> preview(call.user(), list(call), call.intParam("paymentMethod", 1), picks(call)));
        server.on("/api/user/order/submitOrder", this::submit);
        server.on("/api/user/transaction/getGoodsOrderList", this::orderList);
        // 常购清单 (RegularItem): the goods of the account's orders, most often bought first
        server.on("/api/user/transaction/frequentPurchase", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : oftenBought(call.user())) {
                JsonObject g = goods(e.getKey()), row = new JsonObject();
                row.addProperty("goodsId", g.get("id").getAsInt());
                row.addProperty("goodsName", text(g, "name", ""));
                row.addProperty("manufacturer", text(g, "manufacturerName", ""));
                row.addProperty("specification", text(g, "specification", ""));
                row.addProperty("picture", text(g, "picture", ""));
                row.addProperty("number", e.getValue());
                row.addProperty("sellingPrice", num(g, "sellingPrice", 0));
                rows.add(row);
            }
            return MallServer.pageData(rows, call.intParam("pageNumber", 1), call.intParam("pageSize", 40));
        });
        server.on("/api/user/transaction/getOrderItem", call -> detail(order(call, call.need("orderNumber", "订单不存在"))));
        server.on("/api/user/transaction/goods", call -> {
            JsonArray goods = new JsonArray();
            order(call, call.need("orderNumber", "订单不存在")).getAsJsonArray("goods").forEach(e -> goods.add(e.deepCopy()));
            return goods;
        });
        server.on("/api/user/transaction/cancel", call -> {
            JsonObject order = order(call, call.need("orderNumber", "订单不存在"));
            int status = order.get("status").getAsInt();
            if (order.get("payment").getAsInt() != 0 || status < 0 || status > 1) throw new MallServer.Fail("该订单不能取消");
            order.addProperty("status", -1);
            order.addProperty("payment", -1); // cancelled (the staff's order list reads it so; the shop's by the status)
            order.addProperty("cancelTime", now());
            return "取消成功";
        });
        server.on("/api/goods/cart/addGoods", call -> {
            JsonObject order = order(call, call.need("orderNumber", "订单不存在"));
            // into the cart of the order's own shop (staff buying a customer's order again buy for that customer)
            JsonObject user = server.part(YwyPaths.class).account(order.get("user").getAsInt());
            int added = 0;
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (goods(g.get("id").getAsString()) == null) continue;
                add(user, g.get("id").getAsString(), g.get("quantity").getAsDouble(), 1);
                added++;
            }
            if (added == 0) throw new MallServer.Fail("订单中的商品已下架");
            return String.valueOf(cart(user).size());
        });
        // an invoice asked for on received orders (OrderInvoPost order_ids): each is marked in progress (invoiceStatus 1)
        server.on("/api/user/invoicing_order", call -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : ids(call, "order_ids")) chosen.add(orderById(call, id));
            for (JsonObject o : chosen) {
                if (o.get("status").getAsInt() < 4) throw new MallServer.Fail("订单" + o.get("orderNumber").getAsString() + "尚未出库，不能开票");
                if (num(o, "invoiceStatus", 0) != 0) throw new MallServer.Fail("订单" + o.get("orderNumber").getAsString() + "已申请开票");
            }
            for (JsonObject o : chosen) o.addProperty("invoiceStatus", 1);
            return "申请开票成功";
        });
        server.on("/api/user/order/comfirmGet", call -> {
            JsonObject order = orderById(call, call.need("order_id", "订单不存在"));
            if (order.get("status").getAsInt() != 4) throw new MallServer.Fail("订单尚未出库");
            order.addProperty("status", 5);
            return "确认收货成功";
        });
        server.on("/api/DeductionAccount/deduction", call -> {
            JsonObject user = call.user();
            JsonObject order = order(call, call.need("orderNumber", "订单不存在"));
            double amount = number(call.param("amount"));
            double due = round(order.get("payableAmount").getAsDouble() - order.get("paidAmount").getAsDouble());
            if (order.get("payment").getAsInt() != 0 || order.get("status").getAsInt() < 0) throw new MallServer.Fail("订单无需支付");
            if (amount <= 0 || amount > due) throw new MallServer.Fail("追加余额不能超过应付金额");
            payFromBalance(user, order, amount);
            return "支付成功";
        });
        server.on("/api/pay/list", call -> payList());
        // the draw offered after a payment (ChoujiangBean: pan_no 200 and a picture when there is one)
        server.on("/api/promotion/get_choujiang_status", call -> {
            call.user();
            return seed.has("choujiang") ? seed.getAsJsonObject("choujiang") : new JsonObject();
        });
        server.on("/api/pay/paymentStatus", call -> {
            JsonObject order = recharge(call) != null ? recharge(call) : order(call, call.need("orderNumber", "订单不存在"));
            return order.get("payment").getAsInt() == 1;
        });
        // The reply only has the shape of the WeChat Pay app parameters: the prepayid is built
        // from the order number and the sign is a fixed word. The WeChat client accepts only a
        // prepay id issued by WeChat and a signature made with the merchant key, so no payment
        // completes from it. Here an order becomes paid only through the balance or paidOutside.
        server.on("/api/pay/wechatPay", call -> {
            JsonObject order = payable(call);
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + order.get("orderNumber").getAsString());
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Integer.toHexString(order.get("orderNumber").getAsString().hashCode()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "stand-in");
            return wx;
        });
        // Alipay's app SDK expects a signed order string that carries the app id, the business
        // content and a signature. This one holds only the trade number and the amount, unsigned,
        // so Alipay cannot start a payment from it.
        server.on("/api/pay/aliPay", call -> {
            JsonObject order = payable(call);
            JsonObject ali = new JsonObject();
            ali.addProperty("body", "out_trade_no=" + order.get("orderNumber").getAsString() + "&total_amount=" + fmt(due(order)));
            return ali;
        });
        server.on("/api/pay/fuYouAppPay", call -> {
            JsonObject order = payable(call);
            JsonObject fy = new JsonObject();
            fy.addProperty("mchntCd", "0002900F0000000");
            fy.addProperty("orderId", order.get("orderNumber").getAsString());
            fy.addProperty("orderDate", order.get("createTime").getAsString().substring(0, 10).replace("-", ""));
            fy.addProperty("orderAmt", String.valueOf(Math.round(due(order) * 100)));
            fy.addProperty("goodsName", "药品订单");
            fy.addProperty("goodsDetail", order.get("orderNumber").getAsString());
            fy.addProperty("backNotifyUrl", "https://www.shop.example/api/pay/notify");
            fy.addProperty("orderTmStart", now());
            fy.addProperty("orderTmEnd", now());
            fy.addProperty("order_token", order.get("orderNumber").getAsString());
            return fy;
        });
        server.on("/api/user/transaction/transferAccount", call -> {
            JsonObject order = orderById(call, call.need("orderId", "订单不存在"));
            JsonArray pictures = new JsonArray();
            ids(call, "picture").forEach(pictures::add);
            voucher(order, pictures, "");
            return new JsonArray();
        });
        server.on("/api/user/order/uploadPayImg", call -> {
            JsonObject order = orderById(call, call.need("order_id", "订单不存在"));
            JsonArray pictures = new JsonArray();
            ids(call, "img_url").forEach(pictures::add);
            voucher(order, pictures, call.param("remarks", ""));
            return "上传成功";
        });
        // logistics of a shipped order (ExpBean list; ExpQsInfo; XluBean)
        server.on("/api/user/logistics", call -> {
            JsonObject order = order(call, call.need("orderNo", "订单不存在"));
            JsonArray list = new JsonArray();
            if (order.has("logistics")) {
                JsonObject exp = new JsonObject();
                exp.addProperty("ErpOrder", order.has("logisticsSn") ? order.get("logisticsSn").getAsString() : "");
                exp.add("LogisticsInfo", order.getAsJsonArray("logistics"));
                list.add(exp);
            }
            return list;
        });
        server.on("/api/user/orderShipping", call -> {
            JsonObject order = order(call, call.need("orderNo", "订单不存在"));
            JsonObject info = new JsonObject();
            info.addProperty("order_number", order.get("orderNumber").getAsString());
            info.addProperty("status", order.get("status").getAsInt());
            info.addProperty("payment", order.get("payment").getAsInt());
            JsonArray delivery = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("logisticsinfo")) {
                JsonObject w = e.getAsJsonObject(), title = new JsonObject(), one = new JsonObject();
                title.addProperty("delivery_sn", w.get("deliverySn").getAsString());
                title.addProperty("delivery_company", w.get("deliveryCompany").getAsString());
                title.addProperty("quantity", String.valueOf(order.getAsJsonArray("goods").size()));
                JsonArray log = new JsonArray();
                if (order.has("logistics")) {
                    for (JsonElement l : order.getAsJsonArray("logistics")) {
                        JsonObject step = new JsonObject();
                        step.addProperty("time", l.getAsJsonObject().get("date").getAsString() + " " + l.getAsJsonObject().get("time").getAsString());
                        step.addProperty("message", l.getAsJsonObject().get("explain").getAsString());
                        log.add(step);
                    }
                }
                one.add("info", title);
                one.add("log", log);
                delivery.add(one);
            }
            info.add("delivery", delivery);
            return info;
        });
        server.on("/api/user/expectedFreightLine", call -> {
            JsonObject order = order(call, call.need("orderNo", "订单不存在"));
            JsonObject line = new JsonObject();
            line.addProperty("order_time", order.get("createTime").getAsString());
            line.addProperty("expected_time", seed.has("expectedDays") ? seed.get("expectedDays").getAsString() + "天内送达" : "");
            line.add("freight_line", seed.has("freightLine") ? seed.getAsJsonArray("freightLine") : new JsonArray());
            return line;
        });
        server.on("/api/user/order/getPayImg", call -> {
            JsonObject order = orderById(call, call.need("order_id", "订单不存在"));
            return order.has("vouchers") ? order.getAsJsonArray("vouchers") : new JsonArray();
        });
    }

    /** The account's delivery address (the mine part's), refused when it has none. */
    private JsonObject address(JsonObject user) {
        JsonObject address = server.part(MinePaths.class).address(user);
        if (address == null) throw new MallServer.Fail("请先添加收货地址");
        return address;
    }

    /** The order preview (PlaceSureData) of the chosen cart rows. */
    private JsonObject preview(JsonObject user, List<JsonObject> chosen, int method, JsonElement picks) {
        JsonArray rows = new JsonArray();
        double total = 0;
        List<JsonObject> entries = entries(user, chosen);
        for (JsonObject e : entries) {
            for (JsonObject r : lines(e)) { // no goods discount: the discounted price and subtotal are the price and its total
                r.addProperty("discountPrice", r.get("price").getAsDouble());
                r.addProperty("discount_subtotal", round(r.get("price").getAsDouble() * r.get("cartNumber").getAsDouble()));
                rows.add(r);
            }
            total += amount(e);
        }
        JsonObject sure = new JsonObject();
        sure.add("list", rows);
        sure.add("moneyDetail", money(user, total, method));
        sure.add("full_combination_gift", fullGifts(entries, picks));
        return sure;
    }

    /** The full-gift offers (PromoPaths.fullGiftsReached) that the goods of these entries reach, combos left out (they sell at their own price). */
    private JsonArray fullGifts(List<JsonObject> entries, JsonElement picks) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject e : entries) {
            if (e.get("type").getAsInt() != 9) sums.merge(e.get("goodsId").getAsString(), amount(e), Double::sum);
        }
        return server.part(PromoPaths.class).fullGiftsReached(sums, picks);
    }

    /** The gifts picked for the full-gift offers (full_combination_gift_select: GiftPost list), as posted. */
    private static JsonElement picks(Call call) {
        JsonElement body = call.json();
        return body != null && body.isJsonObject() ? body.getAsJsonObject().get("full_combination_gift_select") : null;
    }

    /** Keeps the full-gift offers' gifts that the order takes (select 1) on it ("full_combination_gift"), and on the first goods line of
     *  each offer's goods, where the order's goods list shows gifts (OrderGoods.giveaways). */
    private void keepGifts(JsonObject order, JsonArray reached) {
        JsonArray kept = new JsonArray();
        for (JsonElement r : reached) {
            JsonObject offer = r.getAsJsonObject().deepCopy();
            JsonArray taken = new JsonArray();
            offer.getAsJsonArray("gift").forEach(g -> { if (g.getAsJsonObject().get("select").getAsInt() == 1) taken.add(g); });
            if (taken.size() == 0) continue;
            offer.add("gift", taken);
            kept.add(offer);
            JsonArray members = PromoPaths.find(server.part(PromoPaths.class).fullGifts(), offer.get("id").getAsInt()).getAsJsonArray("goods");
            for (JsonElement line : order.getAsJsonArray("goods")) {
                if (!members.contains(line.getAsJsonObject().get("id"))) continue;
                JsonArray giveaways = line.getAsJsonObject().has("giveaways") ? line.getAsJsonObject().getAsJsonArray("giveaways") : new JsonArray();
                for (JsonElement g : taken) {
                    giveaways.add(giveaway(g.getAsJsonObject().get("name"), g.getAsJsonObject().get("num"), new JsonPrimitive(0), offer.get("id")));
                }
                line.getAsJsonObject().add("giveaways", giveaways);
                break;
            }
        }
        order.add("full_combination_gift", kept);
    }

    /** The goods rows (CartGoods) an order takes from a cart entry: a combo's goods at their share of its price, else the goods. */
    private List<JsonObject> lines(JsonObject e) {
        List<JsonObject> rows = new ArrayList<>();
        if (e.get("type").getAsInt() != 9) {
            rows.add(row(e, goods(e.get("goodsId").getAsString())));
            return rows;
        }
        checkCombo(combo(e), e.get("number").getAsDouble());
        comboGroup(e).getAsJsonArray("list").forEach(r -> rows.add(r.getAsJsonObject()));
        JsonArray views = new JsonArray();
        for (JsonObject gift : gifts(combo(e), e)) {
            if (!gift.get("chosen").getAsBoolean()) continue;
            JsonObject goods = goods(gift.get("goodsId").getAsString()), v = new JsonObject();
            v.add("id", goods.get("id"));
            v.add("name", goods.get("name"));
            v.add("specification", goods.get("specification"));
            v.addProperty("giveawayQuantity", (int) gift.get("number").getAsDouble());
            v.addProperty("giftPrice", 0);
            v.addProperty("remark", text(combo(e), "threshold", ""));
            views.add(v);
        }
        if (views.size() > 0 && !rows.isEmpty()) rows.get(0).add("giftGoodsViews", views);
        return rows;
    }

    /** What a cart entry costs: a combo's price times its packs, else the goods at the price posted for it or the ladder price reached. */
    private double amount(JsonObject e) {
        double number = e.get("number").getAsDouble();
        if (e.get("type").getAsInt() == 9) return num(combo(e), "price", 0) * number;
        return (e.has("price") ? e.get("price").getAsDouble() : price(goods(e.get("goodsId").getAsString()), number)) * number;
    }

    /** The cart entries that posted rows name; refused when one is no longer in the cart. */
    private List<JsonObject> entries(JsonObject user, List<JsonObject> chosen) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject one : chosen) {
            JsonObject e = find(user, one);
            if (e == null || e.get("type").getAsInt() != 9 && goods(e.get("goodsId").getAsString()) == null) throw new MallServer.Fail("购物车已变化，请刷新后重新结算");
            if (!found.contains(e)) found.add(e);
        }
        if (found.isEmpty()) throw new MallServer.Fail("暂无选择商品");
        return found;
    }

    /** The amounts of an order (PlaceAmount): goods, the best cart coupon reached, freight, and what balance pay (method 4) covers. */
    private JsonObject money(JsonObject user, double total, int method) {
        JsonObject m = new JsonObject();
        total = round(total);
        double coupon = 0;
        JsonArray used = new JsonArray();
        JsonObject best = null;
        for (JsonObject c : coupons(user)) {
            if (total >= reach(c) && (best == null || num(c, "denomination", 0) > num(best, "denomination", 0))) best = c;
        }
        if (best != null) {
            coupon = num(best, "denomination", 0);
            used.add(best.deepCopy()); // the coupon as the account holds it (CouponItem: title, dates, scope ...)
        }
        double freight = total - coupon >= num(seed, "freeFreight", 0) ? 0 : num(seed, "freight", 0);
        double due = round(total - coupon + freight);
        double credit = method == 4 ? Math.min(due, balance(user)) : 0;
        m.addProperty("totalAmount", total);
        m.addProperty("couponAmount", coupon);
        m.add("couponList", used);
        m.addProperty("freightAmount", freight);
        m.addProperty("creditAmount", round(credit));
        m.addProperty("payAmount", round(due - credit));
        m.addProperty("paymentMethod", method);
        JsonArray methods = new JsonArray();
        for (int k : new int[]{0, 1, 4}) methods.add(k);
        m.add("paymentMethodList", methods);
        m.addProperty("invoice", seed.has("invoice") ? seed.get("invoice").getAsInt() : -1);
        m.add("invoiceList", seed.has("invoices") ? seed.getAsJsonArray("invoices") : new JsonArray());
        m.addProperty("activityDiscount", 0);
        m.add("activityDiscountList", new JsonArray());
        m.addProperty("msg", "");
        return m;
    }

    /** Places the order: the chosen rows leave the cart; balance pay (method 4) deducts the balance and marks it paid. */
    private JsonObject submit(Call call) {
        JsonObject user = call.user();
        JsonElement body = call.json();
        List<JsonObject> chosen = new ArrayList<>();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has("cartParams") && body.getAsJsonObject().get("cartParams").isJsonArray()) {
            body.getAsJsonObject().getAsJsonArray("cartParams").forEach(e -> chosen.add(e.getAsJsonObject()));
        }
        int invoice = call.intParam("invoice", -1);
        if (invoice < 0) throw new MallServer.Fail("请选择发票类型");
        int method = call.intParam("paymentMethod", call.intParam("type", 1));
        List<JsonObject> entries = entries(user, chosen);
        JsonArray goods = new JsonArray();
        double total = 0;
        for (JsonObject e : entries) {
            for (JsonObject line : lines(e)) {
                JsonObject g = goods(line.get("id").getAsString());
                double number = line.get("cartNumber").getAsDouble();
                if (e.get("type").getAsInt() != 9) check(g, number);
                goods.add(orderGoods(g, number, line.get("price").getAsDouble()));
                if (line.has("giftGoodsViews")) giveaways(goods.get(goods.size() - 1).getAsJsonObject(), line.getAsJsonArray("giftGoodsViews"));
            }
            total += amount(e);
        }
        JsonObject m = money(user, total, method);
        double due = round(m.get("totalAmount").getAsDouble() - m.get("couponAmount").getAsDouble() + m.get("freightAmount").getAsDouble());
        if (method == 4 && balance(user) < due) throw new MallServer.Fail("账户余额不足");
        JsonObject order = place(user, method, goods, m.get("totalAmount").getAsDouble(), m.get("couponAmount").getAsDouble(), m.get("freightAmount").getAsDouble());
        int id = order.get("id").getAsInt();
        order.addProperty("remark", call.param("remark", ""));
        order.addProperty("referralUserId", call.param("referralCode", "0"));
        order.addProperty("electronicInvoice", invoice);
        keepGifts(order, fullGifts(entries, picks(call)));
        cart(user).removeAll(entries);
        for (JsonElement u : m.getAsJsonArray("couponList")) {
            for (JsonObject c : coupons(user)) {
                if (c.get("id").getAsInt() == u.getAsJsonObject().get("id").getAsInt()) {
                    c.addProperty("used", true);
                    break;
                }
            }
        }
        if (method == 4) {
            server.part(MinePaths.class).moveBalance(user, -due, "订单支付", order.get("orderNumber").getAsString());
            order.addProperty("creditAmount", due);
            paid(order, due);
        }
        JsonObject placed = new JsonObject();
        placed.addProperty("id", String.valueOf(id));
        placed.addProperty("orderNumber", order.get("orderNumber").getAsString());
        placed.addProperty("payableAmount", due(order));
        placed.addProperty("paymentMethod", method);
        return placed;
    }

    /** Records a new unpaid order of the account, to its delivery address: the goods lines (orderGoods) and the amounts. */
    private JsonObject place(JsonObject user, int method, JsonArray goods, double total, double coupon, double freight) {
        JsonObject address = address(user);
        JsonObject order = new JsonObject();
        int id = nextOrder++;
        order.addProperty("id", id);
        order.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
        order.addProperty("user", user.get("id").getAsString());
        order.addProperty("category", 0);
        order.addProperty("status", 0);
        order.addProperty("payment", 0);
        order.addProperty("paymentMethod", method);
        order.addProperty("createTime", now());
        order.addProperty("consignee", address.get("consignee").getAsString());
        order.addProperty("mobile", address.get("mobile").getAsString());
        order.addProperty("address", address.get("district").getAsString() + " " + address.get("address").getAsString());
        order.add("logisticsinfo", new JsonArray());
        order.addProperty("totalAmount", total);
        order.addProperty("couponAmount", coupon);
        order.addProperty("freightAmount", freight);
        order.addProperty("payableAmount", round(total - coupon + freight));
        order.addProperty("paidAmount", 0.0);
        order.addProperty("creditAmount", 0.0);
        order.addProperty("accountAmount", 0.0);
        order.add("goods", goods);
        orders.add(order);
        return order;
    }

    /** Places the account's unpaid order of goods at a price of their own (a group buy joined): returns the order. */
    public JsonObject place(JsonObject user, String goodsId, double number, double price) {
        JsonObject g = goods(goodsId);
        if (g == null) throw new MallServer.Fail("商品不存在或已下架");
        JsonArray goods = new JsonArray();
        goods.add(orderGoods(g, number, price));
        return place(user, 1, goods, round(price * number), 0, 0);
    }

    /** One goods line of an order (OrderGoods): the catalogue goods, the number and the unit price. */
    private static JsonObject orderGoods(JsonObject g, double number, double price) {
        JsonObject og = new JsonObject();
        og.addProperty("id", g.get("id").getAsInt());
        og.addProperty("name", text(g, "name", ""));
        og.addProperty("picture", text(g, "thumbnail", text(g, "picture", text(g, "logo", ""))));
        og.addProperty("manufacturerName", text(g, "manufacturerName", ""));
        og.addProperty("specification", text(g, "specification", ""));
        og.addProperty("quantity", number);
        og.addProperty("sellingPrice", price);
        og.addProperty("discountPrice2", price);
        og.addProperty("subtotal", round(price * number));
        og.addProperty("subtotal2", round(price * number));
        og.addProperty("type", 1);
        return og;
    }

    /** A combo's gifts on its order line (OrderGoods.GiveView), as the preview gave them (giftGoodsViews). */
    private static void giveaways(JsonObject og, JsonArray views) {
        JsonArray out = new JsonArray();
        for (JsonElement v : views) {
            JsonObject view = v.getAsJsonObject();
            out.add(giveaway(view.get("name"), view.get("giveawayQuantity"), view.get("giftPrice"), view.get("id")));
        }
        og.add("giveaways", out);
    }

    /** A gift on an order line (OrderGoods.GiveView), a combo's or a full-gift offer's. */
    private static JsonObject giveaway(JsonElement name, JsonElement number, JsonElement price, JsonElement relationId) {
        JsonObject give = new JsonObject();
        give.add("giftName", name);
        give.add("giftNumber", number);
        give.add("giftPrice", price);
        give.add("relationId", relationId);
        return give;
    }

    /** Pays part or all of an unpaid order from the account's balance ("accountAmount"). */
    private void payFromBalance(JsonObject user, JsonObject order, double amount) {
        if (balance(user) < amount) throw new MallServer.Fail("账户余额不足");
        server.part(MinePaths.class).moveBalance(user, -amount, "订单支付", order.get("orderNumber").getAsString());
        order.addProperty("accountAmount", round(order.get("accountAmount").getAsDouble() + amount));
        paid(order, amount);
    }

    /** Records a payment on an order; paid in full, it is marked paid. */
    private static void paid(JsonObject order, double amount) {
        order.addProperty("paidAmount", round(order.get("paidAmount").getAsDouble() + amount));
        if (due(order) < 0.001) {
            order.addProperty("payment", 1);
            order.addProperty("payTime", now());
        }
    }

    /** Marks an order paid in full by an outside payment that succeeded (a pay stand-in's answer, reported by a test). */
    public void paidOutside(String orderNumber) {
        for (JsonObject o : orders) {
            if (o.get("orderNumber").getAsString().equals(orderNumber)) paid(o, due(o));
        }
    }

    /** Marks the account's recharge order (the mine part's) or coupon package order (the promo part's) paid by an outside payment that succeeded (reported by a test). */
    public void paidOutside(JsonObject user, String orderNumber) {
        MinePaths mine = server.part(MinePaths.class);
        PromoPaths promo = server.part(PromoPaths.class);
        JsonObject r = mine.rechargeOrder(user, orderNumber);
        if (r != null) mine.rechargePaid(user, r);
        else if (promo.couponPackageOrder(user, orderNumber) != null) promo.couponPackagePaid(user, promo.couponPackageOrder(user, orderNumber));
        else throw new MallServer.Fail("订单不存在");
    }

    /** A recharge order (order_type 3, kept by the mine part) or a coupon package order (order_type 4, the promo part's) as the pay paths read an order, or null for other order types. */
    private JsonObject recharge(Call call) {
        int type = call.intParam("order_type", 0);
        if (type != 3 && type != 4) return null;
        MinePaths mine = server.part(MinePaths.class);
        PromoPaths promo = server.part(PromoPaths.class);
        JsonObject r = type == 3 ? mine.rechargeOrder(call.user(), call.param("orderNumber", "")) : promo.couponPackageOrder(call.user(), call.param("orderNumber", ""));
        if (r == null) r = type == 3 ? mine.rechargeOrder(call.user(), call.param("orderId", "")) : promo.couponPackageOrder(call.user(), call.param("orderId", ""));
        if (r == null) throw new MallServer.Fail("订单不存在");
        JsonObject o = new JsonObject();
        o.addProperty("orderNumber", r.get("order_number").getAsString());
        o.addProperty("createTime", r.get("create_time").getAsString());
        o.addProperty("payableAmount", number(r.get("total_amount").getAsString()));
        o.addProperty("payment", r.get("pay_status").getAsInt());
        o.addProperty("paidAmount", r.get("pay_status").getAsInt() == 1 ? number(r.get("total_amount").getAsString()) : 0);
        o.addProperty("status", 0);
        return o;
    }

    private static double due(JsonObject order) {
        return round(order.get("payableAmount").getAsDouble() - order.get("paidAmount").getAsDouble());
    }

    private static double balance(JsonObject user) {
        return num(user, "balance", 0);
    }

    /** The unpaid order that a pay request names (orderNumber, else orderId). */
    private JsonObject payable(Call call) {
        JsonObject user = call.user();
        JsonObject order = recharge(call) != null ? recharge(call) : call.param("orderNumber") != null && !call.param("orderNumber").isEmpty()
                ? order(call, call.param("orderNumber")) : orderById(call, call.need("orderId", "订单不存在"));
        if (order.get("payment").getAsInt() != 0 || order.get("status").getAsInt() < 0) throw new MallServer.Fail("订单无需支付");
        return order;
    }

    private static void voucher(JsonObject order, JsonArray pictures, String remarks) {
        if (pictures.size() == 0) throw new MallServer.Fail("请上传凭证");
        if (!order.has("vouchers")) order.add("vouchers", new JsonArray());
        for (JsonElement p : pictures) {
            JsonObject v = new JsonObject();
            v.addProperty("id", order.getAsJsonArray("vouchers").size() + 1);
            v.addProperty("order_id", order.get("id").getAsInt());
            v.addProperty("user_id", Integer.parseInt(order.get("user").getAsString()));
            v.addProperty("img_url", p.getAsString());
            v.addProperty("remarks", remarks);
            v.addProperty("create_time", now());
            v.addProperty("update_time", now());
            order.getAsJsonArray("vouchers").add(v);
        }
        order.addProperty("payImgFlag", true);
    }

    /** The ways to pay an order (PayStateBean). */
    private JsonArray payList() {
        return seed.has("payTypes") ? seed.getAsJsonArray("payTypes") : new JsonArray();
    }

    /** The account's orders, seeded ones first laid for it (those of "days_ago" dated from today, at their time of day "at"). */
    List<JsonObject> ordersOf(JsonObject user) {
        String id = user.get("id").getAsString();
        if (seededFor.add(id) && seed.has("orders")) {
            for (JsonElement e : seed.getAsJsonArray("orders")) {
                if (!e.getAsJsonObject().get("user").getAsString().equals(id)) continue;
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("id", nextOrder++);
                if (o.has("days_ago")) {
                    Date day = new Date(System.currentTimeMillis() - o.get("days_ago").getAsLong() * 24L * 3600 * 1000);
                    o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd").format(day) + " " + o.get("at").getAsString());
                }
                orders.add(0, o);
            }
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.get("user").getAsString().equals(id)) mine.add(o);
        }
        return mine;
    }

    private final java.util.Set<String> seededFor = new java.util.HashSet<>();

    /**
     * The orders the caller acts on: its own; sales staff (logged in as themselves, or acting for a
     * customer) act on those of all their customers as well.
     */
    private List<JsonObject> ordersFor(Call call) {
        JsonObject user = call.user();
        List<JsonObject> list = ordersOf(user);
        YwyPaths ywy = server.part(YwyPaths.class);
        JsonObject staff = ywy.acting.getOrDefault(call.token(), YwyPaths.bool(user, "salesman") ? user : null);
        if (staff == null) return list;
        for (JsonObject c : ywy.customersOf(staff.get("id").getAsInt())) {
            if (c.get("user_id").getAsInt() != user.get("id").getAsInt()) list.addAll(ordersOf(ywy.account(c.get("user_id").getAsInt())));
        }
        return list;
    }

    private JsonObject order(Call call, String orderNumber) {
        for (JsonObject o : ordersFor(call)) {
            if (o.get("orderNumber").getAsString().equals(orderNumber)) return o;
        }
        throw new MallServer.Fail("订单不存在");
    }

    private JsonObject orderById(Call call, String id) {
        for (JsonObject o : ordersFor(call)) {
            if (o.get("id").getAsString().equals(id)) return o;
        }
        throw new MallServer.Fail("订单不存在");
    }

    /** The catalogue goods in the account's orders (cancelled ones left out), to how many orders hold each; most first, then newest (sorted entries). */
    List<Map.Entry<String, Integer>> oftenBought(JsonObject user) {
        Map<String, Integer> times = new LinkedHashMap<>();
        List<JsonObject> mine = ordersOf(user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.get(i).get("status").getAsInt() < 0) continue;
            java.util.Set<String> ids = new java.util.LinkedHashSet<>();
            for (JsonElement e : mine.get(i).getAsJsonArray("goods")) ids.add(e.getAsJsonObject().get("id").getAsString());
            for (String id : ids) if (goods(id) != null) times.merge(id, 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(times.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        return sorted;
    }

    /** The order list (PageResult of OrderItem): type 0 all, 1 unpaid, 2 under way, 3 done, 4 cancelled; newest first. */
    private JsonObject orderList(Call call) {
        int type = call.intParam("type", 0);
        boolean guarantee = call.intParam("guarantee", 0) == 1;
        List<JsonObject> chosen = new ArrayList<>();
        List<JsonObject> mine = ordersOf(call.user());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject o = mine.get(i);
            int status = o.get("status").getAsInt(), payment = o.get("payment").getAsInt();
            boolean in;
            switch (type) {
                case 1: in = status >= 0 && payment == 0; break;
                case 2: in = status >= 0 && status < 5 && payment == 1; break;
                case 3: in = status == 5; break;
                case 4: in = status < 0; break;
                default: in = true;
            }
            if (guarantee) in = in && status > 3 && payment == 1;
            if (in) chosen.add(item(o));
        }
        return MallServer.pageData(chosen, call.intParam("pageNumber", 1), call.intParam("pageSize", 20));
    }

    /** One row of the order list (OrderItem). */
    private static JsonObject item(JsonObject o) {
        JsonObject item = new JsonObject();
        for (String f : new String[]{"orderNumber", "category", "status", "payment", "paymentMethod", "createTime", "cancelTime", "payableAmount", "logisticsSn", "payImgFlag"}) {
            if (o.has(f)) item.add(f, o.get(f).deepCopy());
        }
        item.addProperty("id", o.get("id").getAsString());
        item.addProperty("invoiceStatus", (int) num(o, "invoiceStatus", 0));
        JsonArray pictures = new JsonArray(), ids = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            pictures.add(text(e.getAsJsonObject(), "picture", ""));
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        item.add("goodsPictures", pictures);
        item.add("goodsIds", ids);
        item.add("electronicInvoice", new JsonArray());
        return item;
    }

    /** The order as its detail page reads it (OrderCommon). */
    private static JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        d.remove("goods");
        d.remove("user");
        d.remove("vouchers");
        d.remove("logistics");
        return d;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
