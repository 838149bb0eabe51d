// Part of the mall stand-in (see MallServer): promotions (seckill, ladders, zones, combos, wheel, coupons, red packets). Seed: data/promo.json.
// State per account: the coupons it holds (taken in the coupon centre, exchanged for points, won on
// the wheel), its wheel spins and prizes, its red rain catch, the red packet taken, coupon package
// orders. Goods are referred to by id in the seed and filled in from HomePaths.goods.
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

    /** Group buys joined: user, goods_id, number, and the order placed (BuyPaths): order_id, order_number, amounts. */
    public final List<JsonObject> groupOrders = new ArrayList<>();
    /** Seckill goods each account has bought, by account id ({goodsId, infoId, quantity}). */
    public final Map<String, List<JsonObject>> seckillBought = new LinkedHashMap<>();
    /** Seckill stock left, by "infoId/goodsId". */
    private final Map<String, Integer> seckillStock = new LinkedHashMap<>();
    private final long started = System.currentTimeMillis();
    /** What each account caught in the red rain, by account id (RedyJpBean shape); an account plays one round. */
    public final Map<String, List<JsonObject>> rainGrabs = new LinkedHashMap<>();
    /** The accounts that have taken the red packet (grabRedPacket). */
    public final java.util.Set<String> packetTaken = new java.util.LinkedHashSet<>();
    /** Coupon package orders: user, package_id, order_id, order_number, payableAmount, pay_status (0 unpaid, 1 paid). */
    public final List<JsonObject> couponPackageOrders = new ArrayList<>();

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
                long start = slotStart(s), end = slotEnd(s);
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
                    row.add("maximum", g.get("maximum"));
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
            if (now >= slotEnd(slot)) throw new MallServer.Fail("秒杀已结束");
            if (bought(user, infoId, goodsId)) throw new MallServer.Fail("您已抢购过该商品");
            String key = infoId + "/" + goodsId;
            Integer stock = seckillStock.get(key);
            if (stock == null) throw new MallServer.Fail("商品不在本场秒杀中");
            if (stock <= 0) return "0";
            int quantity = (int) Math.min(stock, Double.parseDouble(call.param("quantity", "1")));
            // the goods go into the cart as flash-sale goods (basket type 11)
            server.part(BuyPaths.class).add(user, String.valueOf(goodsId), quantity, 11);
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
        server.on("/api/promotion/groupPurchase/listActivityNew", call -> {
            JsonArray out = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonElement e : array(seed, "groupBuys")) {
                JsonObject g = e.getAsJsonObject();
                long start = slotStart(g), end = slotEnd(g);
                JsonObject row = new JsonObject();
                row.addProperty("id", g.get("id").getAsInt());
                row.addProperty("title", g.get("title").getAsString());
                row.addProperty("keyword", "");
                row.addProperty("start_time", TIME.format(new java.util.Date(start)));
                row.addProperty("end_time", TIME.format(new java.util.Date(end)));
                row.addProperty("current_time", TIME.format(new java.util.Date(now)));
                row.addProperty("status", now >= end ? 0 : now >= start ? 1 : 2);
                out.add(row);
            }
            return out;
        });
        server.on("/api/promotion/groupPurchase/listGoodsNew", call -> {
            JsonObject g = find(array(seed, "groupBuys"), call.intParam("id", -1));
            if (g == null) throw new MallServer.Fail("拼团活动不存在");
            String keyword = call.param("keyword", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("goods")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject goods = goodsOf(item.get("goodsId").getAsString());
                String name = goods.has("name") ? goods.get("name").getAsString() : "";
                if (!keyword.isEmpty() && !name.contains(keyword)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("goods_id", item.get("goodsId").getAsInt());
                row.addProperty("group_purchase_goods_id", item.get("id").getAsInt());
                row.add("name", goods.get("name"));
                row.add("manufacturer_name", goods.get("manufacturerName"));
                row.add("specification", goods.get("specification"));
                row.add("expiration_date", goods.get("expirationDate"));
                row.add("picture", goods.get("picture"));
                row.add("unit", goods.get("unit"));
                row.add("selling_price", goods.get("sellingPrice"));
                row.addProperty("price", item.get("price").getAsString());
                row.addProperty("priceEnable", true);
                row.add("minimum", item.get("minimum"));
                row.add("maximum", item.get("maximum"));
                row.addProperty("is_doubling", 0);
                int joined = 0, bought = 0;
                for (JsonObject o : groupOrders) {
                    if (o.get("group_purchase_goods_id").getAsInt() == item.get("id").getAsInt()) {
                        joined++;
                        bought += o.get("number").getAsInt();
                    }
                }
                row.addProperty("people_number_actual", joined);
                row.addProperty("buy_number_actual", bought);
                row.addProperty("quantity_virtual", item.get("quantity").getAsInt() - bought);
                row.addProperty("quantity", item.get("quantity").getAsInt() - bought);
                list.add(row);
            }
            return pageOf(list, call.intParam("page", 1), call.intParam("page_size", 10));
        });
        server.on("/api/promotion/groupPurchase/joinGroup", call -> {
            JsonObject user = call.user();
            int id = call.intParam("group_purchase_goods_id", -1);
            JsonObject item = null;
            for (JsonElement e : array(seed, "groupBuys")) {
                JsonObject found = find(e.getAsJsonObject().getAsJsonArray("goods"), id);
                if (found != null) item = found;
            }
            if (item == null) throw new MallServer.Fail("拼团商品不存在");
            int number = (int) Double.parseDouble(call.param("number", "0"));
            if (number < item.get("minimum").getAsInt()) throw new MallServer.Fail("至少需要购买" + item.get("minimum").getAsInt());
            if (number > item.get("maximum").getAsInt()) throw new MallServer.Fail("最多购买" + item.get("maximum").getAsInt());
            double amount = number * item.get("price").getAsDouble();
            // an unpaid order of the goods at the group price among the shop's orders, paid from its order list
            JsonObject placed = server.part(BuyPaths.class).place(user, item.get("goodsId").getAsString(), number, item.get("price").getAsDouble());
            JsonObject order = new JsonObject();
            order.addProperty("order_id", placed.get("id").getAsString());
            order.addProperty("order_number", placed.get("orderNumber").getAsString());
            order.addProperty("total_amount", String.format("%.2f", amount));
            order.addProperty("payable_amount", String.format("%.2f", amount));
            order.addProperty("account_amount", user.has("balance") ? user.get("balance").getAsString() : "0");
            JsonObject record = order.deepCopy();
            record.addProperty("user", user.get("id").getAsInt());
            record.addProperty("goods_id", item.get("goodsId").getAsInt());
            record.addProperty("group_purchase_goods_id", id);
            record.addProperty("number", number);
            groupOrders.add(record);
            return order;
        });
        server.on("/api/draw", call -> {
            JsonObject user = call.user();
            JsonObject wheel = wheel(call.intParam("type", 1));
            JsonObject out = new JsonObject();
            for (String f : new String[]{"id", "name", "ins", "type", "start_time", "end_time", "status"}) out.add(f, wheel.get(f));
            JsonArray awards = new JsonArray();
            for (JsonElement e : wheel.getAsJsonArray("awards")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("draw_id", wheel.get("id").getAsInt());
                awards.add(a);
            }
            out.add("award", awards);
            out.addProperty("award_num", awards.size());
            JsonObject backdrop = wheel.getAsJsonObject("backdrop").deepCopy();
            backdrop.addProperty("draw_id", wheel.get("id").getAsInt());
            out.add("backdrop", backdrop);
            out.add("rule_ins", texts(wheel.getAsJsonArray("rules")));
            int left = spinsLeft(user, wheel);
            out.addProperty("residue_times", left);
            out.addProperty("residue_times_desc", "您还有" + left + "次抽奖机会");
            return out;
        });
        server.on("/api/draw/prize_draw", call -> {
            JsonObject user = call.user();
            JsonObject wheel = null;
            for (JsonElement e : array(seed, "wheels")) {
                if (e.getAsJsonObject().get("id").getAsInt() == call.intParam("draw_id", -1)) wheel = e.getAsJsonObject();
            }
            if (wheel == null) throw new MallServer.Fail("活动未开始");
            if (spinsLeft(user, wheel) < 1) throw new MallServer.Fail("抽奖次数不足");
            List<JsonObject> mine = wins.computeIfAbsent(user.get("id").getAsString(), k -> new ArrayList<>());
            int spun = 0;
            for (JsonObject w : mine) if (w.get("draw_id").getAsInt() == wheel.get("id").getAsInt()) spun++;
            // the prizes come round in the order the seed gives ("order": award positions, from 1)
            JsonArray order = wheel.getAsJsonArray("order");
            int position = order.get(spun % order.size()).getAsInt();
            JsonObject award = wheel.getAsJsonArray("awards").get(position - 1).getAsJsonObject();
            JsonObject win = new JsonObject();
            win.addProperty("draw_id", wheel.get("id").getAsInt());
            win.addProperty("activity_name", wheel.get("name").getAsString());
            win.add("name", award.get("name"));
            win.add("img", award.get("img"));
            win.add("sys_des", award.get("des"));
            win.add("type", award.get("type"));
            win.addProperty("send_status", 0);
            win.addProperty("get_time", TIME.format(new java.util.Date()));
            mine.add(0, win);
            if (award.has("couponId")) {
                JsonObject coupon = find(coupons, award.get("couponId").getAsInt());
                if (coupon != null) {
                    give(user, coupon);
                    // a coupon prize is in the account at once: issued
                    win.addProperty("send_status", 1);
                }
            }
            JsonObject got = new JsonObject();
            got.add("id", award.get("id"));
            got.add("img", award.get("img"));
            got.add("name", award.get("name"));
            got.add("sys_des", award.get("des"));
            got.add("type", award.get("type"));
            got.add("winning", award.get("winning"));
            int left = spinsLeft(user, wheel);
            JsonObject residue = new JsonObject();
            residue.addProperty("residue_times", left);
            residue.addProperty("residue_times_desc", "您还有" + left + "次抽奖机会");
            JsonObject out = new JsonObject();
            out.addProperty("position", position);
            out.add("residue", residue);
            out.add("get", got);
            return out;
        });
        server.on("/api/draw/award_publicity", call -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : wins.entrySet()) {
                for (JsonObject w : e.getValue()) {
                    if (w.get("draw_id").getAsInt() != call.intParam("draw_id", -1) || w.get("type").getAsInt() == 4) continue;
                    JsonObject row = new JsonObject();
                    String phone = server.part(AccountPaths.class).find(accountName(e.getKey())).get("phone").getAsString();
                    row.addProperty("user_name", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                    row.add("award_name", w.get("name"));
                    out.add(row);
                }
            }
            return out;
        });
        server.on("/api/draw/my_award", call -> {
            List<JsonObject> mine = wins.getOrDefault(call.user().get("id").getAsString(), new ArrayList<>());
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject w : mine) if (w.get("type").getAsInt() != 4) shown.add(w);
            return pageOf(shown, call.intParam("page", 1), call.intParam("pageSize", 20));
        });
        MallServer.Handler comboList = call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : array(seed, "combos")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "name", "mark", "price", "minimum", "maximum", "start_time", "end_time"}) row.add(f, c.get(f));
                row.addProperty("time", c.get("start_time").getAsString().substring(0, 10) + "至" + c.get("end_time").getAsString().substring(0, 10));
                row.addProperty("now_time", TIME.format(new java.util.Date()));
                JsonArray items = new JsonArray();
                double origin = 0;
                for (JsonElement ie : c.getAsJsonArray("items")) {
                    JsonObject goods = goodsOf(ie.getAsJsonObject().get("goodsId").getAsString()).deepCopy();
                    int fixed = ie.getAsJsonObject().get("fixed_buy").getAsInt();
                    goods.addProperty("fixed_buy", fixed);
                    if (goods.has("sellingPrice")) origin += goods.get("sellingPrice").getAsDouble() * fixed;
                    items.add(goods);
                }
                row.add("items", items);
                row.addProperty("origin_price", String.format("%.2f", origin));
                row.addProperty("diff_price", String.format("%.2f", Math.max(0, origin - c.get("price").getAsDouble())));
                list.add(row);
            }
            int page = call.intParam("pageNumber", 1), size = call.intParam("pageSize", 10);
            JsonObject p = new JsonObject();
            p.add("list", MallServer.GSON.toJsonTree(MallServer.page(list, page, size)));
            p.addProperty("current_page", page);
            p.addProperty("last_page", Math.max(1, (list.size() + size - 1) / size));
            return p;
        };
        server.on("/api/promotion/combinationList", comboList);
        server.on("/api/goods/activityGoodsList", call -> {
            int type = call.intParam("type", 1);
            if (type == 3) {
                JsonObject out = new JsonObject();
                List<JsonObject> flash = new ArrayList<>(), group = new ArrayList<>();
                for (JsonElement e : array(seed, "seckill")) {
                    for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) flash.add(goodsOf(g.getAsJsonObject().get("goodsId").getAsString()));
                }
                for (JsonElement e : array(seed, "groupBuys")) {
                    for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) group.add(goodsOf(g.getAsJsonObject().get("goodsId").getAsString()));
                }
                out.add("flash", MallServer.GSON.toJsonTree(flash));
                out.add("group_purchase", MallServer.GSON.toJsonTree(group));
                return out;
            }
            // 1: the best sellers of the catalogue; 2: the seed's hot goods
            List<JsonObject> list = type == 2 ? goodsList(array(seed, "hotGoods"), "") : new ArrayList<>();
            if (type != 2) {
                for (JsonElement e : server.part(HomePaths.class).goods) list.add(e.getAsJsonObject());
                list.sort((a, b) -> Integer.compare(b.has("sales") ? b.get("sales").getAsInt() : 0, a.has("sales") ? a.get("sales").getAsInt() : 0));
                list = new ArrayList<>(list.subList(0, Math.min(10, list.size())));
            }
            return list;
        });
        server.on("/api/promotion/fullCombinationList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : array(seed, "fullGifts")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("goods");
                a.remove("gift");
                list.add(a);
            }
            return pageOf(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });
        server.on("/api/promotion/fullCombinationInfo", call -> {
            JsonObject a = find(array(seed, "fullGifts"), call.intParam("id", -1));
            if (a == null) throw new MallServer.Fail("活动不存在");
            return pageOf(goodsList(a.getAsJsonArray("goods"), ""), call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });
        server.on("/api/rebate/goodsList", call -> {
            List<JsonObject> list = goodsList(array(seed, "rebateGoods"), call.param("keyWords", ""));
            return listOf(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });
        server.on("/api/goods/presale/list", call -> pageOf(goodsList(array(seed, "presaleGoods"), call.param("keywords", "")),
                call.intParam("page", 1), call.intParam("pageSize", 10)));
        server.on("/api/promotion/ad/byPage", call -> {
            // the clinic area's goods sections come from the catalogue (HomePaths)
            if ("clinic".equals(call.param("pageName", ""))) return server.part(HomePaths.class).clinicAds();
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
        // the account's own coupons by status (0 usable, 1 used, -1 expired): the mine page's coupon list
        server.on("/api/user/assets/getCoupon", call -> {
            int status = call.intParam("status", 0);
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : heldCoupons(call.user())) {
                boolean used = c.has("used") && c.get("used").getAsBoolean();
                boolean expired = !used && c.get("useEndDate").getAsString().compareTo(today) < 0;
                if ((used ? 1 : expired ? -1 : 0) != status) continue;
                JsonObject row = new JsonObject();
                row.add("couponInfo", c);
                list.add(row);
            }
            return pageOf(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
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
            item.add("denomination", coupon.get("money"));
            item.add("useCondition", coupon.get("amount"));
            item.addProperty("description", a.get("remarks").getAsString());
            item.addProperty("useStartDate", a.get("startTime").getAsString());
            item.addProperty("useEndDate", a.get("endTime").getAsString());
            give(user, item);
            return new JsonArray();
        });
        // ---- the promotion screens that the links open (issue 20): ladder prices, discounts, the
        // special offers, the promotion page, the special districts, the coupon package orders ----
        // ladder prices: the catalogue's goods with ladder prices (HomeItem rows); isChoose 1 the
        // drugs (categories ladder.drugCategories), 2 the rest; keyWords in the name
        server.on("/api/ladderPrice/searchList", call -> {
            int choose = call.intParam("isChoose", 0);
            String keyword = call.param("keyWords", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.part(HomePaths.class).goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.getAsJsonArray("tieredPricingList").size() == 0) continue;
                if (!keyword.isEmpty() && !g.get("name").getAsString().contains(keyword)) continue;
                if (choose != 0 && isDrug(g) != (choose == 1)) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "name", "specification", "manufacturerName", "expirationDate", "sellingPrice", "retailPrice",
                        "priceEnable", "tieredPricingList", "minimum", "maximum", "quantity", "piece", "packages", "cartBasketType"}) row.add(f, g.get(f));
                row.add("img", g.get("picture"));
                list.add(row);
            }
            return listOf(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 40));
        });
        // discounts (ActivitGoods rows in a page's data): drugType 1 drugs, 3 the rest; discount
        // 1 under 4 tenths of the price, 4 from 4 to 7, 7 from 7 to 8, 8 from 8 up; 0 all
        server.on("/api/promotion/discountActivityList", call -> {
            int drugType = call.intParam("drugType", 0), band = call.intParam("discount", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : array(seed, "discountGoods")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject g = goodsOf(d.get("goodsId").getAsString());
                if (drugType == 1 && !isDrug(g) || drugType == 3 && isDrug(g)) continue;
                double tenths = d.get("price").getAsDouble() * 10 / g.get("sellingPrice").getAsDouble();
                if (band == 1 && tenths >= 4 || band == 4 && (tenths < 4 || tenths >= 7)
                        || band == 7 && (tenths < 7 || tenths >= 8) || band == 8 && tenths < 8) continue;
                list.add(activitGoods(g, d.get("price").getAsDouble(), call.optUser()));
            }
            return pageOf(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 40));
        });
        // special offers (ActivitGoods rows in a list): isActivityPromotion 1 the goods' own
        // offers, 0 the activities' offers; keywords in the name; isChoose 1 cheapest first
        server.on("/api/promotion/promotionActivity", call -> {
            int activity = call.intParam("isActivityPromotion", 0) == 1 ? 0 : 1;
            String keyword = call.param("keywords", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : array(seed, "promotionGoods")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("activity").getAsInt() != activity) continue;
                JsonObject g = goodsOf(p.get("goodsId").getAsString());
                if (!keyword.isEmpty() && !g.get("name").getAsString().contains(keyword)) continue;
                list.add(activitGoods(g, p.get("price").getAsDouble(), call.optUser()));
            }
            if (call.intParam("isChoose", 0) == 1) list.sort((a, b) -> Double.compare(a.get("sellingPrice").getAsDouble(), b.get("sellingPrice").getAsDouble()));
            return listOf(list, call.intParam("pageNumber", 1), 40);
        });
        // the promotion page (PromItem): its banner, entries, goods tabs and the coupons to take
        server.on("/api/promotion/ad/adPromotion", call -> {
            JsonObject page = seed.getAsJsonObject("promotionPage");
            JsonObject out = new JsonObject();
            out.add("promotionalBanner", page.get("banner"));
            out.add("promotionalEntry", page.get("entry"));
            out.add("promotionalInfo", page.get("titles"));
            JsonArray list = new JsonArray();
            for (JsonElement id : page.getAsJsonArray("coupons")) {
                JsonObject c = find(coupons, id.getAsInt());
                if (c == null) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "name", "title", "denomination"}) row.add(f, c.get(f));
                row.addProperty("receive", holds(call.optUser(), c.get("id").getAsInt()) ? 1 : 0);
                list.add(row);
            }
            out.add("promotionalCoupon", list);
            return out;
        });
        // a special district's parts (DiySearchItem), and the goods of a district or of one part (XPageList of Goods)
        server.on("/api/promotion/specialDistrictChildList", call -> {
            JsonObject district = find(array(seed, "specialDistricts"), call.intParam("specialDistrictId", -1));
            JsonArray out = new JsonArray();
            if (district == null) return out;
            for (JsonElement e : district.getAsJsonArray("children")) {
                JsonObject item = new JsonObject();
                item.add("id", e.getAsJsonObject().get("id"));
                item.add("name", e.getAsJsonObject().get("name"));
                out.add(item);
            }
            return out;
        });
        server.on("/api/promotion/specialDistrictList", call -> {
            int id = call.intParam("specialDistrictId", -1);
            JsonObject district = null;
            JsonArray ids = new JsonArray();
            for (JsonElement e : array(seed, "specialDistricts")) {
                JsonObject d = e.getAsJsonObject();
                JsonArray own = d.has("goodsIds") ? d.getAsJsonArray("goodsIds") : new JsonArray();
                JsonArray all = own.deepCopy();
                for (JsonElement c : d.getAsJsonArray("children")) {
                    JsonArray part = c.getAsJsonObject().getAsJsonArray("goodsIds");
                    all.addAll(part);
                    if (c.getAsJsonObject().get("id").getAsInt() == id) {
                        district = d;
                        ids = part;
                    }
                }
                if (d.get("id").getAsInt() == id) {
                    district = d;
                    ids = all;
                }
            }
            if (district == null) throw new MallServer.Fail("专区不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goodsList(ids, call.param("keyWords", ""))) list.add(server.part(HomePaths.class).view(g, call.optUser()));
            int page = call.intParam("pageNumber", 1), size = call.intParam("pageSize", 30);
            JsonObject out = listOf(list, page, size);
            for (String f : new String[]{"name", "type", "appColor", "appBanner", "appBackGround"}) out.add(f, district.get(f));
            return out;
        });
        // the account's coupon package orders, newest first (XPageData of CouponShopOrder)
        server.on("/api/user/transaction/getCouponPackageOrderList", call -> {
            String name = call.user().get("username").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : array(seed, "couponPackageOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user").getAsString().equals(name)) list.add(0, o);
            }
            for (JsonObject o : couponPackageOrders) {
                if (o.get("user").getAsString().equals(name)) list.add(0, o);
            }
            return pageOf(list, call.intParam("page", 1), call.intParam("pageSize", 20));
        });
        // ---- end of the promotion screens of issue 20 ----
        // the promotion landing screens: combos as value packs, new-person and join goods, the zones' menus,
        // the red rain, red packets for points and to take, coupon packages
        server.on("/api/goods/pack/list", comboList);
        server.on("/api/goods/goodsInfo/newPersonList", call -> goodsList(array(seed, "newPersonGoods"), ""));
        // the join area's goods (columnType 4): pageType is its tab, each tab one top category (seed join.tabs, 0 all)
        server.on("/api/goods/goodsInfo/listGoods", call -> {
            if (call.intParam("columnType", 0) != 4) throw new MallServer.Fail("暂无数据");
            JsonObject join = seed.getAsJsonObject("join");
            int tab = call.intParam("pageType", 0);
            int category = tab >= 0 && tab < join.getAsJsonArray("tabs").size() ? join.getAsJsonArray("tabs").get(tab).getAsInt() : 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goodsList(join.getAsJsonArray("goods"), call.param("keywords", ""))) {
                if (category == 0 || g.has("category") && server.part(HomePaths.class).inCategory(g, category)) list.add(g);
            }
            return listOf(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });
        server.on("/api/promotion/background", call -> seed.getAsJsonObject("zoneAll").get("background").getAsString());
        server.on("/api/promotion/getMenus", call -> seed.getAsJsonObject("zoneAll").getAsJsonArray("menus"));
        // the coupon zone (menu useCoupon): the coupon centre's coupons, those taken marked, and the goods they are
        // used on: a 全场 coupon (category 1) every goods of the catalogue
        server.on("/api/promotion/Coupon/List", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : coupons) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("receive", holds(call.optUser(), c.get("id").getAsInt()) ? 1 : 0);
                out.add(c);
            }
            return out;
        });
        server.on("/api/promotion/CouponGoodsList", call -> {
            boolean everyGoods = false;
            for (JsonElement e : coupons) everyGoods |= e.getAsJsonObject().get("category").getAsInt() == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : everyGoods ? server.part(HomePaths.class).goods : new JsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("name").getAsString().contains(call.param("keywords", ""))) list.add(server.part(HomePaths.class).view(g, call.optUser()));
            }
            return listOf(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 20));
        });
        // a zone's own tabs (groupId: the zone's menu id)
        server.on("/api/promotion/getMenusById", call -> {
            JsonObject menu = find(seed.getAsJsonObject("zoneAll").getAsJsonArray("menus"), call.intParam("groupId", -1));
            return menu != null && menu.has("item") ? menu.getAsJsonArray("item") : new JsonArray();
        });
        // the red rain: one round a account; the packets caught are its prizes (points, coupons)
        server.on("/api/hongBaoRain", call -> {
            JsonObject rain = seed.getAsJsonObject("redRain");
            long end = started - started % 60000L + rain.get("minutes").getAsLong() * 60000L;
            JsonObject out = new JsonObject();
            for (String f : new String[]{"id", "speed", "duration_time"}) out.add(f, rain.get(f));
            out.addProperty("end_time", TIME.format(new java.util.Date(end)));
            out.addProperty("state", System.currentTimeMillis() >= end ? 2 : rainGrabs.containsKey(call.user().get("id").getAsString()) ? 1 : 0);
            JsonObject backdrop = rain.getAsJsonObject("backdrop").deepCopy();
            backdrop.addProperty("draw_id", rain.get("id").getAsInt());
            out.add("backdrop", backdrop);
            out.add("rule_ins", texts(rain.getAsJsonArray("rules")));
            JsonArray awards = new JsonArray();
            for (JsonElement e : rain.getAsJsonArray("awards")) {
                JsonObject a = new JsonObject();
                for (String f : new String[]{"id", "type", "name", "img"}) a.add(f, e.getAsJsonObject().get(f));
                a.addProperty("draw_id", rain.get("id").getAsInt());
                a.addProperty("number", 1);
                awards.add(a);
            }
            out.add("award", awards);
            return out;
        });
        server.on("/api/hongBaoRain/prize_draw", call -> {
            JsonObject user = call.user();
            JsonObject rain = seed.getAsJsonObject("redRain");
            if (call.intParam("draw_id", -1) != rain.get("id").getAsInt()) throw new MallServer.Fail("活动未开始");
            if (rainGrabs.containsKey(user.get("id").getAsString())) throw new MallServer.Fail("您已参与过本场红包雨");
            List<JsonObject> mine = new ArrayList<>();
            rainGrabs.put(user.get("id").getAsString(), mine);
            JsonElement ids = JsonParser.parseString(call.param("award_id", "[]"));
            JsonArray got = new JsonArray();
            for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : single(ids)) {
                JsonObject award = find(rain.getAsJsonArray("awards"), id.getAsInt());
                if (award == null) continue;
                if (award.has("points")) user.addProperty("points", user.get("points").getAsInt() + award.get("points").getAsInt());
                if (award.has("couponId") && find(coupons, award.get("couponId").getAsInt()) != null) give(user, find(coupons, award.get("couponId").getAsInt()));
                JsonObject win = new JsonObject();
                for (String f : new String[]{"name", "type", "img"}) win.add(f, award.get(f));
                win.addProperty("get_time", TIME.format(new java.util.Date()));
                win.addProperty("sys_des", award.has("points") ? "已存入积分" : "已发放到账户");
                mine.add(win);
                got.add(award.get("name"));
            }
            JsonObject out = new JsonObject();
            out.add("get", got);
            return out;
        });
        server.on("/api/hongBaoRain/award_publicity", call -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : rainGrabs.entrySet()) {
                String phone = server.part(AccountPaths.class).find(accountName(e.getKey())).get("phone").getAsString();
                for (JsonObject w : e.getValue()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("user_name", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                    row.add("award_name", w.get("name"));
                    out.add(row);
                }
            }
            return out;
        });
        server.on("/api/hongBaoRain/my_award", call -> pageOf(rainGrabs.getOrDefault(call.user().get("id").getAsString(), new ArrayList<>()),
                call.intParam("page", 1), call.intParam("pageSize", 20)));
        // red packets for points: the packet's amount goes to the balance (MinePaths)
        server.on("/api/person/PointsHomePage/hongbao", call -> {
            JsonObject out = seed.getAsJsonObject("pointsRedPackets").deepCopy();
            out.addProperty("point", String.valueOf(call.user().get("points").getAsInt()));
            return out;
        });
        server.on("/api/person/redPacket/exchange", call -> {
            JsonObject user = call.user();
            JsonObject packet = find(seed.getAsJsonObject("pointsRedPackets").getAsJsonArray("packet"), call.intParam("packet_id", -1));
            if (packet == null) throw new MallServer.Fail("红包不存在");
            int points = user.get("points").getAsInt(), cost = packet.get("points").getAsInt();
            if (points < cost) throw new MallServer.Fail("积分不足，当前积分" + points);
            user.addProperty("points", points - cost);
            server.part(MinePaths.class).moveBalance(user, packet.get("amount").getAsDouble(), "积分兑换" + packet.get("name").getAsString(), "");
            return "兑换成功";
        });
        // the red packet to take, once an account
        server.on("/api/promotion/coupon/hongbaoGetInfo", call -> {
            JsonObject packet = seed.getAsJsonObject("grabRedPacket");
            JsonObject out = new JsonObject();
            for (String f : new String[]{"id", "name", "remark", "app_top_banner_img", "app_top_background_img", "app_hongbao_img", "app_bottom_background_img"}) out.add(f, packet.get(f));
            out.addProperty("hongbao_id", packet.get("id").getAsInt());
            out.addProperty("is_get", packetTaken.contains(call.user().get("id").getAsString()) ? 1 : 0);
            out.add("des", texts(packet.getAsJsonArray("des")));
            return out;
        });
        server.on("/api/promotion/coupon/hongbaoGet", call -> {
            JsonObject user = call.user();
            JsonObject packet = seed.getAsJsonObject("grabRedPacket");
            if (call.intParam("hongbao_get_id", -1) != packet.get("id").getAsInt()) throw new MallServer.Fail("红包不存在");
            if (!packetTaken.add(user.get("id").getAsString())) throw new MallServer.Fail("您已领取过该红包");
            server.part(MinePaths.class).moveBalance(user, packet.get("amount").getAsDouble(), packet.get("name").getAsString(), "");
            return "领取成功";
        });
        // coupon packages: buying one places an order that waits for its payment (pay_status 0 until paid, then 1)
        server.on("/api/couponPackage/index", call -> {
            JsonObject user = call.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : array(seed, "couponPackages")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                boolean paid = false;
                for (JsonObject o : couponPackageOrders) {
                    if (o.get("user").getAsString().equals(user.get("username").getAsString()) && o.get("package_id").getAsInt() == c.get("id").getAsInt()
                            && o.get("pay_status").getAsInt() == 1) paid = true;
                }
                c.addProperty("pay_status", paid ? 1 : 0);
                out.add(c);
            }
            return out;
        });
        server.on("/api/couponPackage/order", call -> {
            JsonObject user = call.user();
            JsonObject c = find(array(seed, "couponPackages"), call.intParam("id", -1));
            if (c == null) throw new MallServer.Fail("券包不存在");
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(9600 + couponPackageOrders.size() + 1));
            order.addProperty("order_number", "QB" + (20261200000L + couponPackageOrders.size() + 1));
            order.addProperty("payableAmount", c.get("recharge_amount").getAsDouble());
            // kept in the shape of the seed's coupon package orders, which the 券包订单 list reads with it
            JsonObject record = order.deepCopy();
            record.addProperty("id", 9600 + couponPackageOrders.size() + 1);
            record.addProperty("user", user.get("username").getAsString());
            record.addProperty("package_id", c.get("id").getAsInt());
            record.add("total_amount", c.get("recharge_amount"));
            record.addProperty("create_time", TIME.format(new java.util.Date()));
            record.add("des", c.get("des"));
            record.addProperty("pay_status", 0);
            couponPackageOrders.add(record);
            return order;
        });
    }

    /** Lines of text (a draw's rules, a red packet's notes) as their pages read them: one {"text"} a line. */
    private static JsonArray texts(JsonArray lines) {
        JsonArray rules = new JsonArray();
        for (JsonElement r : lines) {
            JsonObject t = new JsonObject();
            t.add("text", r);
            rules.add(t);
        }
        return rules;
    }

    /** The account's coupon package order with this number or id, or null: for the pay paths (order type 4). */
    public JsonObject couponPackageOrder(JsonObject account, String number) {
        for (JsonObject o : couponPackageOrders) {
            if (o.get("user").getAsString().equals(account.get("username").getAsString())
                    && (o.get("order_number").getAsString().equals(number) || o.get("order_id").getAsString().equals(number))) return o;
        }
        return null;
    }

    /** Marks a coupon package order paid once a payment has succeeded: the package's coupons go to the account, once. */
    public void couponPackagePaid(JsonObject account, JsonObject order) {
        if (order.get("pay_status").getAsInt() == 1) return;
        order.addProperty("pay_status", 1);
        for (JsonElement c : find(array(seed, "couponPackages"), order.get("package_id").getAsInt()).getAsJsonArray("coupon_info")) give(account, c.getAsJsonObject());
    }

    /** The 爆品金 coins an account holds (seed inVogueCoin, by user name). */
    public int inVogueCoin(JsonObject account) {
        JsonObject coins = seed.has("inVogueCoin") ? seed.getAsJsonObject("inVogueCoin") : new JsonObject();
        String name = account.get("username").getAsString();
        return coins.has(name) ? coins.get(name).getAsInt() : 0;
    }

    /** Drugs: goods of the categories that ladder.drugCategories names (either level). */
    private boolean isDrug(JsonObject g) {
        for (JsonElement c : seed.getAsJsonObject("ladder").getAsJsonArray("drugCategories")) {
            if (server.part(HomePaths.class).inCategory(g, c.getAsInt())) return true;
        }
        return false;
    }

    /** A promotion row (ActivitGoods) of the catalogue's goods at the promotion's price. */
    private JsonObject activitGoods(JsonObject g, double price, JsonObject account) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "name", "specification", "manufacturerName", "expirationDate", "quantity", "minimum", "stepValue",
                "packages", "piece", "unit", "dosageForm", "licenseNumber", "is_zbz", "priceEnable", "cartBasketType"}) row.add(f, g.get(f));
        row.add("img", g.get("picture"));
        row.addProperty("sellingPrice", price);
        row.addProperty("retailPrice", g.get("sellingPrice").getAsDouble());
        row.addProperty("preferentialPercent", Math.round(price * 10000 / g.get("sellingPrice").getAsDouble()) / 100.0);
        row.addProperty("maxBuyNumber", g.get("maximum").getAsDouble());
        BuyPaths buy = server.part(BuyPaths.class);
        row.addProperty("isInCart", account != null && buy != null && buy.inCart(account, g.get("id").getAsString()) > 0 ? 1 : 0);
        return row;
    }

    /** One page of a list as the "list" page beans read it: list, pageNumber, pageSize, totalPage, totalRecords. */
    private static JsonObject listOf(List<JsonObject> all, int page, int size) {
        JsonObject p = new JsonObject();
        p.add("list", MallServer.GSON.toJsonTree(MallServer.page(all, page, size)));
        p.addProperty("pageNumber", page);
        p.addProperty("pageSize", size);
        p.addProperty("totalRecords", all.size());
        p.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        return p;
    }

    private static final java.text.SimpleDateFormat TIME = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** A seckill slot starts "startMinutes" after the stand-in started (whole minutes). */
    private long slotStart(JsonObject slot) {
        long base = started - started % 60000L;
        return base + slot.get("startMinutes").getAsLong() * 60000L;
    }

    /** A slot ends "minutes" after it starts. */
    private long slotEnd(JsonObject slot) {
        return slotStart(slot) + slot.get("minutes").getAsLong() * 60000L;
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

    private JsonObject wheel(int type) {
        for (JsonElement e : array(seed, "wheels")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        }
        throw new MallServer.Fail("活动未开始");
    }

    private int spinsLeft(JsonObject account, JsonObject wheel) {
        int spun = 0;
        for (JsonObject w : wins.getOrDefault(account.get("id").getAsString(), new ArrayList<>())) {
            if (w.get("draw_id").getAsInt() == wheel.get("id").getAsInt()) spun++;
        }
        return Math.max(0, wheel.get("times").getAsInt() - spun);
    }

    private String accountName(String id) {
        for (JsonElement e : server.part(AccountPaths.class).accounts) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("username").getAsString();
        }
        return id;
    }

    /** The catalogue's goods of these ids whose name holds the keyword. */
    private List<JsonObject> goodsList(JsonArray ids, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject g = goodsOf(id.getAsString());
            String name = g.has("name") ? g.get("name").getAsString() : "";
            if (keyword == null || keyword.isEmpty() || name.contains(keyword)) list.add(g);
        }
        return list;
    }

    /** The combo (combination) with this id as the seed gives it ({id, name, price, minimum, maximum, items: [{goodsId, fixed_buy}]}; a pack
     * has combinationType 3, a combo with gifts discountType 3 (each of its gifts) or 4 (one of them, chosen), its threshold and
     * gifts: [{goodsId, number}] a pack), or null. */
    public JsonObject combo(int id) {
        return find(array(seed, "combos"), id);
    }

    /** The combos and the group buys as the seed holds them (the home floors read them), and whether a group buy runs now. */
    public JsonArray combos() { return array(seed, "combos"); }
    /** The full-combination offers ({id, name, describe, goods: ids, gift: [{goodsId, num}]}) that the offers list holds; the goods detail shows the one its goods is in. */
    public JsonArray fullGifts() { return array(seed, "fullGifts"); }
    /** The full-gift offers that the goods' sums (by goods id) reach, as the order preview gives them (PlaceGift): each with its gifts
     *  from the catalogue (GiftList); fixed gifts (discount_type 0) all select 1, else the first gift that the picks (GiftPost) name. */
    public JsonArray fullGiftsReached(Map<String, Double> sums, JsonElement picks) {
        JsonArray reached = new JsonArray();
        for (JsonElement e : fullGifts()) {
            JsonObject a = e.getAsJsonObject();
            double sum = 0;
            for (JsonElement id : a.getAsJsonArray("goods")) sum += sums.getOrDefault(id.getAsString(), 0.0);
            if (sum < a.get("discount_condition").getAsDouble()) continue;
            List<String> picked = new ArrayList<>();
            if (picks != null && picks.isJsonArray()) {
                for (JsonElement p : picks.getAsJsonArray()) {
                    JsonObject post = p.getAsJsonObject();
                    if (post.get("full_combination_id").getAsInt() == a.get("id").getAsInt() && post.has("gift_id") && post.get("gift_id").isJsonArray()) {
                        post.getAsJsonArray("gift_id").forEach(g -> picked.add(g.getAsString()));
                    }
                }
            }
            int type = a.get("discount_type").getAsInt();
            boolean chosen = false;
            JsonArray gifts = new JsonArray();
            for (JsonElement g : array(a, "gift")) {
                String goodsId = g.getAsJsonObject().get("goodsId").getAsString();
                JsonObject gift = new JsonObject();
                gift.addProperty("gift_id", Integer.parseInt(goodsId));
                gift.addProperty("name", goodsOf(goodsId).has("name") ? goodsOf(goodsId).get("name").getAsString() : "");
                gift.addProperty("num", g.getAsJsonObject().get("num").getAsInt());
                boolean select = type == 0 || !chosen && picked.contains(goodsId);
                chosen |= select;
                gift.addProperty("select", select ? 1 : 0);
                gifts.add(gift);
            }
            JsonObject offer = new JsonObject();
            for (String f : new String[]{"id", "name", "describe", "discount_type"}) offer.add(f, a.get(f));
            offer.add("gift", gifts);
            reached.add(offer);
        }
        return reached;
    }
    public JsonArray groupBuys() { return array(seed, "groupBuys"); }
    public boolean running(JsonObject groupBuy) {
        long now = System.currentTimeMillis();
        return now >= slotStart(groupBuy) && now < slotEnd(groupBuy);
    }

    /** The coupons this account holds (taken, exchanged or won), oldest first; one marked "used": true counts as used. */
    public List<JsonObject> heldCoupons(JsonObject account) {
        return held.computeIfAbsent(account.get("id").getAsString(), k -> new ArrayList<>());
    }

    /** How many coupons this account holds and has not used: the mine page's count. */
    public int couponCount(JsonObject account) {
        int n = 0;
        for (JsonObject c : heldCoupons(account)) if (!c.has("used") || !c.get("used").getAsBoolean()) n++;
        return n;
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
        return MallServer.pageData(all, page, size);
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
