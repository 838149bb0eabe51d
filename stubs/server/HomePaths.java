// Part of the mall stand-in (see MallServer): home and goods (home tab, search, goods lists, goods detail, scan). Seed: data/home.json.
// The goods catalogue (seed "goods"), the categories (three levels), brands and manufacturers live here;
// other parts read them through goods / goods(id) / categories / brands / manufacturers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomePaths {
    final JsonObject seed = MallServer.seed("home");

    /** The goods catalogue that every part sells from (seed "goods"). */
    public final JsonArray goods = array("goods");
    /** Categories, first level with their second level in "subList" (CateBean), and a second level's third in its own "subList". */
    public final JsonArray categories = array("categories");
    /** Brands: id, name, logo, img, title. */
    public final JsonArray brands = array("brands");
    /** Manufacturers: id, name, shortName. */
    public final JsonArray manufacturers = array("manufacturers");
    /** Favourites: account id to goods ids. */
    final Map<String, Set<Integer>> favourites = new LinkedHashMap<>();
    /** Goods looked at: account id to goods ids, latest first. */
    final Map<String, List<Integer>> viewed = new LinkedHashMap<>();

    private final MallServer server;
    /** When the stand-in laid this seed: the combination sales run a week from it. */
    private final long started = System.currentTimeMillis();

    HomePaths(MallServer server) {
        this.server = server;
        // condition search: ids and paging only (ListGoodsKey); the rows come from goodsInfo/list
        server.on("/api/goods/search/onCondition", call -> {
            List<JsonObject> found = search(call);
            int size = call.intParam("pageSize", 40);
            int page = Math.max(1, call.intParam("pageNumber", 1));
            JsonArray list = new JsonArray();
            for (JsonObject g : MallServer.page(found, page, size)) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", g.get("id").getAsInt());
                list.add(item);
            }
            JsonObject content = new JsonObject();
            content.addProperty("pageNumber", page);
            content.addProperty("totalPage", size <= 0 ? 1 : (found.size() + size - 1) / size);
            content.addProperty("total", found.size());
            content.add("list", list);
            return content;
        });
        // the goods rows of a list of ids, in that order (List<Goods>)
        server.on("/api/goods/goodsInfo/list", call -> {
            JsonArray rows = new JsonArray();
            for (String id : ids(call, "goodsIdList")) {
                JsonObject g = goods(id);
                if (g != null) rows.add(view(g, call.optUser()));
            }
            return rows;
        });
        server.on("/api/goods/goodsInfo/detail", call -> {
            JsonObject g = goods(call.need("goodsId", "商品不存在"));
            if (g == null) throw new MallServer.Fail("商品不存在");
            JsonObject user = call.optUser();
            if (user != null) {
                List<Integer> seen = viewed.computeIfAbsent(user.get("id").getAsString(), k -> new ArrayList<>());
                seen.remove(Integer.valueOf(g.get("id").getAsInt()));
                seen.add(0, g.get("id").getAsInt());
            }
            return detail(g, user);
        });
        // the goods the account has looked at, latest first (GdelLsjl groups)
        server.on("/api/goods/viewDetailLog", call -> {
            JsonArray groups = new JsonArray();
            JsonArray rows = new JsonArray();
            for (int id : viewed.getOrDefault(call.user().get("id").getAsString(), new ArrayList<>())) {
                JsonObject g = goods(id);
                if (g != null) rows.add(view(g, call.user()));
            }
            if (rows.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("title", "最近浏览");
                group.add("data", rows);
                groups.add(group);
            }
            return groups;
        });
        // the points sign-in's reports of a goods looked at and of a page stayed on: the logged-in
        // account's, answered with SignInDelData / SignInData (beans without fields)
        server.on("/api/goods/browse", call -> {
            call.user();
            if (goods(call.need("goodsId", "商品不存在")) == null) throw new MallServer.Fail("商品不存在");
            return new JsonObject();
        });
        server.on("/api/activity/signIn/pageStay", call -> {
            call.user();
            return new JsonObject();
        });
        // a scanned or typed bar code: the goods id, or 0 when no goods has it
        server.on("/api/goods/goodsInfo/barCode", call -> {
            String code = call.need("barCode", "请输入条形码");
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("barCode") && g.get("barCode").getAsString().equals(code)) return g.get("id").getAsInt();
            }
            return 0;
        });
        // the account's favourites, paged (JpfPageResult of CollectionGoods)
        server.on("/api/user/info/myCollectionGoods", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (int id : favourites(user)) {
                JsonObject g = goods(id);
                if (g == null) continue;
                // as CollectionGoods reads a row: ladder prices as words, pictures under "list", no licence number
                JsonObject row = view(g, user);
                JsonArray ladder = new JsonArray();
                for (JsonElement t : g.getAsJsonArray("tieredPricingList")) {
                    JsonObject tier = t.getAsJsonObject();
                    ladder.add("≥" + tier.get("quantity").getAsString() + g.get("unit").getAsString() + " ¥" + String.format("%.2f", tier.get("price").getAsDouble()));
                }
                row.add("tieredPricingList", ladder);
                row.remove("licenseNumber");
                row.add("list", g.get("pictures"));
                rows.add(row);
            }
            return MallServer.pageData(rows, Math.max(1, call.intParam("pageNumber", 1)), call.intParam("pageSize", 40));
        });
        // the filter drawer's choices, from the goods that the list's own search picks
        server.on("/api/goods/search/manufacturers", call -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject g : search(call, "manufacturer")) names.add(g.get("manufacturerName").getAsString());
            JsonObject group = new JsonObject();
            group.add("manufacturers", MallServer.GSON.toJsonTree(names));
            JsonArray groups = new JsonArray();
            groups.add(group);
            return groups;
        });
        server.on("/api/goods/search/specification", call -> {
            Set<String> specs = new LinkedHashSet<>();
            for (JsonObject g : search(call, "specification")) specs.add(g.get("specification").getAsString());
            return specs;
        });
        server.on("/api/goods/search/dosageForm", call -> {
            Set<String> forms = new LinkedHashSet<>();
            for (JsonObject g : search(call, "dosageForm")) {
                if (!g.get("dosageForm").getAsString().isEmpty()) forms.add(g.get("dosageForm").getAsString());
            }
            return forms;
        });
        // categories for the categories tab and the drawer (NewCateBean: each level's children under it)
        server.on("/api/goods/category/menu", call -> menu(categories));
        // the brand area (NewBrandBean): its banners and the brands whose names hold the keyword
        server.on("/api/goods/brandArea/brandByCondition", call -> {
            String key = call.param("keyWords", "").trim();
            JsonArray banners = new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : brands) {
                JsonObject b = e.getAsJsonObject();
                if (!key.isEmpty() && !b.get("name").getAsString().contains(key)) continue;
                int count = 0;
                for (JsonElement g : goods) {
                    if (g.getAsJsonObject().get("brandId").getAsInt() == b.get("id").getAsInt()) count++;
                }
                JsonObject unit = new JsonObject();
                unit.addProperty("id", b.get("id").getAsInt());
                unit.addProperty("name", b.get("name").getAsString());
                unit.addProperty("img", b.get("logo").getAsString());
                unit.addProperty("title", count + "个商品");
                list.add(unit);
                JsonObject banner = new JsonObject();
                banner.addProperty("img", b.get("img").getAsString());
                banner.addProperty("name", b.get("title").getAsString());
                banner.addProperty("url", "");
                banners.add(banner);
            }
            // paged by pageNumber and pageSize (the brand page asks page 1 of 1000)
            List<JsonElement> rows = new ArrayList<>();
            list.forEach(rows::add);
            JsonObject content = new JsonObject();
            content.add("banner", banners);
            content.add("list", MallServer.GSON.toJsonTree(MallServer.page(rows, Math.max(1, call.intParam("pageNumber", 1)), call.intParam("pageSize", 1000))));
            return content;
        });
        // the Chinese herb area (ChRootBean): its banner, shortcuts, gallery and list, from the herb goods
        server.on("/api/goods/ad/indexChineseHerb", call -> {
            JsonArray herbs = new JsonArray();
            JsonArray cards = new JsonArray();
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("chineseHerb").getAsInt() != 1) continue;
                herbs.add(view(g, call.optUser()));
                JsonObject card = new JsonObject();
                card.addProperty("img", g.get("picture").getAsString());
                card.addProperty("name", g.get("name").getAsString());
                card.addProperty("goods_id", g.get("id").getAsInt());
                card.addProperty("target_type", 5);
                card.addProperty("url", "/goodDetail?id=" + g.get("id").getAsInt());
                cards.add(card);
            }
            JsonObject newGoods = new JsonObject();
            newGoods.addProperty("name", "新品专区");
            newGoods.add("list", herbs);
            JsonObject content = new JsonObject();
            content.add("ChineseHerbBanner", cards);
            content.add("ChineseHerbNavigation", cards);
            content.add("ChineseHerbNewGoods", newGoods);
            content.add("ChineseHerbAuthenticMedicinalMaterials", cards);
            content.add("ChineseHerbClinicColumn", new JsonArray());
            JsonArray floors = cards.deepCopy(); // a customised floor lists its herb's goods
            for (int i = 0; i < floors.size(); i++) {
                JsonArray list = new JsonArray();
                list.add(herbs.get(i));
                floors.get(i).getAsJsonObject().add("list", list);
            }
            content.add("ChineseHerbCustomize", floors);
            return content;
        });
        // the apparatus area's goods (XPageData of Goods), paged
        server.on("/api/promotion/ad/intact/qx_recommended_floor", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : goods) {
                if (e.getAsJsonObject().get("apparatus").getAsInt() == 1) rows.add(view(e.getAsJsonObject(), call.optUser()));
            }
            return MallServer.pageData(rows, Math.max(1, call.intParam("pageNumber", 1)), call.intParam("pageSize", 30));
        });
        // the clinic categories (CateItem): a tab a first-level category, its second level as groups
        server.on("/api/GoodsCate/clinicMenu", call -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement e : categories) {
                JsonObject c = e.getAsJsonObject();
                JsonArray groups = new JsonArray();
                for (JsonElement sub : c.getAsJsonArray("subList")) groups.add(clinicCate(sub.getAsJsonObject(), new JsonArray()));
                tabs.add(clinicCate(c, groups));
            }
            return tabs;
        });
        // a combination sale (RelationDetail): the combo's text and end, and its goods, searched,
        // sorted (orderColumn SALES_VOLUME or SELLING_PRICE, orderRule asc or desc) and paged
        server.on("/api/api/goods/listCombinationGoods", call -> {
            String id = call.need("combinationSaleId", "活动不存在");
            JsonObject combo = null;
            for (JsonElement e : array("combos")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) combo = e.getAsJsonObject();
            }
            if (combo == null) throw new MallServer.Fail("活动不存在");
            String key = call.param("keywords", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement m : combo.getAsJsonArray("goodsIds")) {
                JsonObject g = goods(m.getAsString());
                if (g == null || !key.isEmpty() && !g.get("name").getAsString().contains(key)) continue;
                rows.add(g);
            }
            String column = call.param("orderColumn", "");
            Comparator<JsonObject> order = "SALES_VOLUME".equals(column) ? Comparator.comparingInt(g -> g.get("sales").getAsInt())
                    : "SELLING_PRICE".equals(column) ? Comparator.comparingDouble(g -> g.get("sellingPrice").getAsDouble()) : null;
            if (order != null) rows.sort("desc".equals(call.param("orderRule", "")) ? order.reversed() : order);
            JsonArray list = new JsonArray();
            for (JsonObject g : MallServer.page(rows, Math.max(1, call.intParam("pageNumber", 1)), call.intParam("pageSize", 40))) {
                JsonObject row = view(g, call.optUser());
                row.add("goodsId", g.get("id"));
                row.add("stockNum", g.get("quantity"));
                row.add("maxBuyNumber", g.get("maximum"));
                row.add("list", g.get("pictures"));
                list.add(row);
            }
            JsonObject info = new JsonObject();
            info.addProperty("description", combo.get("describe").getAsString());
            info.addProperty("appAdvertisementPictureUrl", "https://www.shop.example/img/ad/combo-" + id + ".jpg");
            // it runs a week from the stand-in's start
            info.addProperty("systemCurrentTime", System.currentTimeMillis());
            info.addProperty("endDate", started + 7 * 24 * 3600_000L);
            JsonObject content = new JsonObject();
            content.add("combinationSaleInfo", info);
            content.add("goodsList", list);
            return content;
        });
        // ads by page: the goods detail's "recommended for you" (pageName detail)
        server.on("/api/goods/ad/byPage", call -> {
            JsonObject pages = new JsonObject();
            if (!"detail".equals(call.param("pageName", ""))) return pages;
            JsonObject unit = new JsonObject();
            unit.addProperty("name", "为你推荐");
            JsonArray items = new JsonArray();
            for (JsonElement id : object("recommended").getAsJsonArray("1")) {
                JsonObject g = goods(id.getAsString());
                if (g == null) continue;
                JsonObject item = unitItem(g);
                item.addProperty("priceEnable", true);
                item.addProperty("url", "goodDetail?id=" + g.get("id").getAsInt());
                item.addProperty("targetType", 5);
                items.add(item);
            }
            unit.add("items", items);
            pages.add("detailRecommendFor", unit);
            return pages;
        });
        server.on("/api/goods/goodsInfo/instruction", call -> {
            JsonObject g = goods(call.need("id", "商品不存在"));
            return g == null || !g.has("instruction") ? "" : g.get("instruction").getAsString();
        });
        server.on("/api/goods/favorite/addGoods", call -> {
            Set<Integer> mine = favourites(call.user());
            for (String id : ids(call, "ids")) {
                if (goods(id) == null) throw new MallServer.Fail("商品不存在");
                mine.add(Integer.parseInt(id));
            }
            return "收藏成功";
        });
        server.on("/api/goods/favorite/delGoods", call -> {
            Set<Integer> mine = favourites(call.user());
            for (String id : ids(call, "ids")) mine.remove(Integer.parseInt(id));
            return "取消收藏成功";
        });
        // the home tab (page_name 0) and the poster of a goods column (GoodsTopBean)
        server.on("/api/promotion/ad/index", call -> {
            if (call.intParam("page_name", 0) != 0) return new JsonObject();
            return object("page").deepCopy();
        });
        server.on("/api/promotion/ad/intact/style_info", call -> {
            JsonArray colours = new JsonArray();
            colours.add(colour("backgrandup", "#E62129"));
            colours.add(colour("font", "#FFFFFF"));
            colours.add(colour("backgranddown", "#F5F5F5"));
            return colours;
        });
        server.on("/api/promotion/ad/intact/judge_pass", call -> {
            JsonObject pass = new JsonObject();
            pass.addProperty("is_tag", 0);
            pass.addProperty("msg", "");
            return pass;
        });
        server.on("/api/common/rechargeSwitch", call -> {
            JsonObject on = new JsonObject();
            on.addProperty("appMainVenueSwitch", 0);
            on.addProperty("appMainVenueTitle", "主会场");
            on.addProperty("appMainVenueUrl", "");
            on.addProperty("rechargeSwitch", 1);
            return on;
        });
        // floors: seckill (with its times around now, for the countdown), hot and fine goods
        server.on("/api/promotion/ad/intact/activity_floor", call -> {
            JsonObject floors = new JsonObject();
            for (Map.Entry<String, JsonElement> e : object("floors").entrySet()) {
                floors.add(e.getKey(), floor(e.getValue().getAsJsonObject()));
            }
            // the combos and the running group buys come from the promotions' own state
            PromoPaths promo = server.part(PromoPaths.class);
            floors.add("pack", packFloor(promo));
            floors.add("groupPurchaseData", groupFloor(promo));
            return floors;
        });
        server.on("/api/promotion/ad/intact/diy_floor", call -> {
            JsonArray titles = new JsonArray();
            for (JsonElement e : array("diyFloor")) titles.add(floor(e.getAsJsonObject()));
            return titles;
        });
        server.on("/api/promotion/ad/intact/brand_floor", call -> {
            JsonObject floor = object("brandFloor");
            JsonObject content = new JsonObject();
            content.addProperty("title", floor.get("title").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement id : floor.getAsJsonArray("brands")) {
                JsonObject b = brand(id.getAsInt());
                if (b == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", b.get("id").getAsInt());
                row.addProperty("name", b.get("name").getAsString());
                row.addProperty("img", b.get("logo").getAsString());
                list.add(row);
            }
            content.add("brand", list);
            // one card a brand: its name, logo and goods
            JsonArray cards = new JsonArray();
            for (JsonElement id : floor.getAsJsonArray("brands")) {
                JsonObject b = brand(id.getAsInt());
                if (b == null) continue;
                JsonObject spec = new JsonObject();
                spec.addProperty("title", b.get("name").getAsString());
                JsonArray ids = new JsonArray();
                for (JsonElement g : goods) {
                    if (g.getAsJsonObject().get("brandId").getAsInt() == b.get("id").getAsInt()) ids.add(g.getAsJsonObject().get("id"));
                }
                spec.add("goodsIds", ids);
                JsonObject card = floor(spec);
                card.addProperty("img", b.get("logo").getAsString());
                cards.add(card);
            }
            content.add("list", cards);
            content.addProperty("img_backdrop", floor.has("img") ? floor.get("img").getAsString() : "");
            return content;
        });
        // the recommended goods under the floors, by tab type, paged (XPageData)
        server.on("/api/promotion/ad/intact/recommended_floor", call -> {
            JsonObject byType = object("recommended");
            String type = call.param("type", "1");
            List<JsonObject> rows = new ArrayList<>();
            if (byType.has(type)) {
                for (JsonElement id : byType.getAsJsonArray(type)) {
                    JsonObject g = goods(id.getAsString());
                    if (g != null) rows.add(view(g, call.optUser()));
                }
            }
            // 常购清单 (type 3): the goods the account has bought most often
            if (type.equals("3") && call.optUser() != null) {
                for (Map.Entry<String, Integer> e : server.part(BuyPaths.class).oftenBought(call.optUser())) rows.add(view(goods(e.getKey()), call.optUser()));
            }
            return MallServer.pageData(rows, Math.max(1, call.intParam("pageNumber", 1)), call.intParam("pageSize", 20));
        });
        // ads by position: the home pop-ups have none here
        server.on("/api/promotion/ad/adIndexByPosition", call -> {
            JsonObject content = new JsonObject();
            content.add("list", new JsonArray());
            content.addProperty("pageNumber", call.intParam("pageNumber", 1));
            content.addProperty("totalPage", 0);
            return content;
        });
        // a notice's page (HomeQueeActivity)
        server.on("/api/promotion/ad/adContent", call -> {
            JsonObject contents = object("adContent");
            String id = call.param("adId", "0");
            if (!contents.has(id)) throw new MallServer.Fail("公告不存在");
            return contents.get(id).getAsString();
        });
        // search: the home box's rolling keywords, hot words, and hints while typing
        server.on("/api/getKeyword", call -> array("keywords"));
        server.on("/api/goods/search/hotWords", call -> {
            JsonArray words = new JsonArray();
            for (JsonElement e : array("hotWords")) {
                JsonObject w = new JsonObject();
                w.addProperty("hotWords", e.getAsString());
                w.addProperty("keywords", e.getAsString());
                w.addProperty("type", "0");
                words.add(w);
            }
            return words;
        });
        server.on("/api/goods/search/suggest", call -> {
            String key = call.param("keyWords", "").trim();
            int type = call.intParam("searchType", 0);
            JsonArray hints = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            if (key.isEmpty() || type == 2) return hints;
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                String name = g.get(type == 0 ? "name" : "manufacturerName").getAsString();
                if (!name.contains(key) || !seen.add(name)) continue;
                JsonObject hint = new JsonObject();
                hint.addProperty("id", g.get("id").getAsInt());
                hint.addProperty("name", name);
                hint.addProperty("highLight", name.replace(key, "<font color='#E62129'>" + key + "</font>"));
                hint.addProperty("firstManufacturer", g.get("manufacturerName").getAsString());
                hints.add(hint);
            }
            return hints;
        });
    }

    private JsonObject object(String key) {
        return seed.has(key) ? seed.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonObject colour(String position, String colour) {
        JsonObject c = new JsonObject();
        c.addProperty("position", position);
        c.addProperty("color", colour);
        return c;
    }

    /** A floor (HomeXActTitle / HomeDiyTitle): its title and its goods as the floor rows read them (HomeXGoods). */
    JsonObject floor(JsonObject spec) {
        JsonObject floor = new JsonObject();
        floor.addProperty("title", spec.get("title").getAsString());
        floor.addProperty("color_backdrop", "#FFFFFF");
        if (spec.has("name")) floor.addProperty("name", spec.get("name").getAsString());
        // where its 更多 leads (HomeDiyTitle target_type and url: a diy floor's own special district)
        if (spec.has("url")) {
            floor.add("target_type", spec.get("target_type"));
            floor.add("url", spec.get("url"));
        }
        double discount = spec.has("discount") ? spec.get("discount").getAsDouble() : 1;
        if (spec.has("discount")) {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            floor.addProperty("now", f.format(new java.util.Date(now)));
            floor.addProperty("startTime", f.format(new java.util.Date(now - 3600_000L)));
            floor.addProperty("endTime", f.format(new java.util.Date(now + 3 * 3600_000L)));
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : spec.getAsJsonArray("goodsIds")) {
            JsonObject g = goods(id.getAsString());
            if (g == null) continue;
            double price = g.get("sellingPrice").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("id", g.get("id").getAsInt());
            row.addProperty("name", g.get("name").getAsString());
            row.addProperty("specification", g.get("specification").getAsString());
            row.addProperty("picture", g.get("picture").getAsString());
            row.addProperty("pic", g.get("picture").getAsString());
            row.add("list", g.get("pictures"));
            row.addProperty("sellingPrice", String.format("%.2f", price * discount));
            row.addProperty("price", String.format("%.2f", price * discount));
            row.addProperty("crossed_price", String.format("%.2f", price));
            row.addProperty("retailPrice", g.get("retailPrice").getAsString());
            row.addProperty("quantity", g.get("quantity").getAsDouble());
            row.addProperty("total", g.get("quantity").getAsDouble());
            row.addProperty("manufacturerName", g.get("manufacturerName").getAsString());
            list.add(row);
        }
        floor.add("list", list);
        return floor;
    }


    /** The combos floor (HomePackView): each combo with its price, what it saves and its goods (Goods, with fixed_buy). */
    private JsonObject packFloor(PromoPaths promo) {
        JsonObject floor = new JsonObject();
        floor.addProperty("title", "组合购");
        floor.addProperty("color_backdrop", "#FFFFFF");
        JsonArray list = new JsonArray();
        for (JsonElement e : promo.combos()) {
            JsonObject c = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            double origin = 0;
            for (JsonElement ie : c.getAsJsonArray("items")) {
                JsonObject g = goods(ie.getAsJsonObject().get("goodsId").getAsString());
                if (g == null) continue;
                JsonObject item = view(g, null);
                item.add("fixed_buy", ie.getAsJsonObject().get("fixed_buy"));
                origin += g.get("sellingPrice").getAsDouble() * ie.getAsJsonObject().get("fixed_buy").getAsInt();
                items.add(item);
            }
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("name", c.get("name"));
            row.add("remark", c.get("mark"));
            row.add("price", c.get("price"));
            row.addProperty("diff_price", Math.max(0, origin - c.get("price").getAsDouble()));
            row.add("items", items);
            list.add(row);
        }
        floor.add("list", list);
        return floor;
    }

    /** The group-buy floor (HomeGroupView): the goods of the group buys running now at their group price. */
    private JsonObject groupFloor(PromoPaths promo) {
        JsonObject floor = new JsonObject();
        floor.addProperty("title", "拼团");
        floor.addProperty("color_backdrop", "#FFFFFF");
        JsonArray list = new JsonArray();
        for (JsonElement e : promo.groupBuys()) {
            if (!promo.running(e.getAsJsonObject())) continue;
            for (JsonElement ge : e.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject g = goods(ge.getAsJsonObject().get("goodsId").getAsString());
                if (g == null) continue;
                JsonObject row = new JsonObject();
                row.add("id", g.get("id"));
                row.add("name", g.get("name"));
                row.add("specification", g.get("specification"));
                row.add("picture", g.get("picture"));
                row.add("price", ge.getAsJsonObject().get("price"));
                row.add("crossed_price", g.get("sellingPrice"));
                list.add(row);
            }
        }
        floor.add("list", list);
        return floor;
    }

    /** The menu rows (NewCateBean) of these categories, each with its children. */
    private static JsonArray menu(JsonArray list) {
        JsonArray menu = new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", c.get("id").getAsInt());
            row.addProperty("name", c.get("name").getAsString());
            row.addProperty("icon", c.get("icon").getAsString());
            row.add("children", menu(c.has("subList") ? c.getAsJsonArray("subList") : new JsonArray()));
            menu.add(row);
        }
        return menu;
    }

    /** A clinic category (CateItem): its name, icon, goods count and groups. */
    private JsonObject clinicCate(JsonObject c, JsonArray groups) {
        int count = 0;
        for (JsonElement g : goods) {
            if (inCategory(g.getAsJsonObject(), c.get("id").getAsInt())) count++;
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", c.get("id").getAsInt());
        item.addProperty("categoryName", c.get("name").getAsString());
        item.addProperty("icon", c.get("icon").getAsString());
        item.addProperty("count", count);
        item.add("subList", groups);
        return item;
    }

    /**
     * The clinic area's sections (HomeUnit of HomeItem, the ads of page "clinic"): goods with
     * ladder prices, the newest on the shelf, the best sold, and the recommended.
     */
    public JsonObject clinicAds() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : goods) all.add(e.getAsJsonObject());
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject g : all) {
            if (g.getAsJsonArray("tieredPricingList").size() > 0) chosen.add(g);
        }
        List<JsonObject> newest = new ArrayList<>(all);
        newest.sort(Comparator.comparing((JsonObject g) -> g.get("onShelf").getAsString()).reversed());
        List<JsonObject> sold = new ArrayList<>(all);
        sold.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonElement id : object("recommended").getAsJsonArray("1")) {
            JsonObject g = goods(id.getAsString());
            if (g != null) recommended.add(g);
        }
        JsonObject ads = new JsonObject();
        ads.add("clinicCarefullyChosen", clinicUnit(1, chosen));
        ads.add("clinicNewArrivals", clinicUnit(2, newest.subList(0, 3)));
        ads.add("clinicHotSale", clinicUnit(3, sold.subList(0, 3)));
        ads.add("clinicRecommend", clinicUnit(4, recommended));
        return ads;
    }

    /** A goods as a home unit's item reads it: id, name, img, specification and its prices. */
    private static JsonObject unitItem(JsonObject g) {
        JsonObject item = new JsonObject();
        item.addProperty("id", g.get("id").getAsInt());
        item.addProperty("name", g.get("name").getAsString());
        item.addProperty("img", g.get("picture").getAsString());
        item.addProperty("specification", g.get("specification").getAsString());
        item.addProperty("sellingPrice", g.get("sellingPrice").getAsString());
        item.addProperty("retailPrice", g.get("retailPrice").getAsString());
        return item;
    }

    private static JsonObject clinicUnit(int id, List<JsonObject> rows) {
        JsonArray items = new JsonArray();
        for (JsonObject g : rows) {
            JsonObject item = unitItem(g);
            item.addProperty("priceEnable", g.get("priceEnable").getAsBoolean());
            items.add(item);
        }
        JsonObject unit = new JsonObject();
        unit.addProperty("id", id);
        unit.add("items", items);
        return unit;
    }

    private JsonArray array(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    /** The goods with this id, or null. */
    public JsonObject goods(String id) {
        for (JsonElement e : goods) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The goods with this id, or null. */
    public JsonObject goods(int id) {
        return goods(String.valueOf(id));
    }

    /** The brand with this id, or null. */
    public JsonObject brand(int id) {
        for (JsonElement e : brands) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The category (any level) with this id, or null. */
    public JsonObject category(int id) {
        return category(categories, id);
    }

    private static JsonObject category(JsonArray list, int id) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id) return c;
            JsonObject sub = c.has("subList") ? category(c.getAsJsonArray("subList"), id) : null;
            if (sub != null) return sub;
        }
        return null;
    }

    /** Whether the goods sits in this category or below it, any level. */
    public boolean inCategory(JsonObject g, int categoryId) {
        for (JsonObject c = category(g.get("category").getAsInt()); c != null; c = category(c.get("parentId").getAsInt())) {
            if (c.get("id").getAsInt() == categoryId) return true;
        }
        return false;
    }

    /** The goods ids that the account holds as favourites. */
    public Set<Integer> favourites(JsonObject account) {
        return favourites.computeIfAbsent(account.get("id").getAsString(), k -> new LinkedHashSet<>());
    }

    /** A goods row as the lists read it (Goods): the seed's fields and the account's favourite status. */
    public JsonObject view(JsonObject g, JsonObject account) {
        JsonObject row = g.deepCopy();
        row.remove("instruction");
        row.remove("desc");
        row.addProperty("favoriteStatus", account != null && favourites(account).contains(g.get("id").getAsInt()) ? 1 : 0);
        // what the account's cart already holds of it
        BuyPaths buy = server.part(BuyPaths.class);
        row.addProperty("cartBasketCount", account == null || buy == null ? 0 : buy.inCart(account, g.get("id").getAsString()));
        return row;
    }

    /** The goods detail (GoodsDetail): the row, its spec table, and the combination it is in. */
    JsonObject detail(JsonObject g, JsonObject account) {
        JsonObject d = view(g, account);
        d.add("desc", g.get("desc"));
        // ladder prices: from one unit at its price, then each tier (DiffInfo, price_type 1)
        JsonArray tiers = g.getAsJsonArray("tieredPricingList");
        if (tiers != null && tiers.size() > 0) {
            JsonArray prices = new JsonArray();
            prices.add(tier("1", g.get("sellingPrice").getAsDouble()));
            for (JsonElement t : tiers) {
                prices.add(tier(t.getAsJsonObject().get("quantity").getAsString(), t.getAsJsonObject().get("price").getAsDouble()));
            }
            JsonObject info = new JsonObject();
            info.addProperty("price_type", 1);
            info.add("differential_price", prices);
            d.add("promotionInfo", info);
        }

        int id = g.get("id").getAsInt();
        // the full-combination offer it is in, as the promotions' offers list holds it
        for (JsonElement e : server.part(PromoPaths.class).fullGifts()) {
            JsonObject combo = e.getAsJsonObject();
            JsonArray members = combo.getAsJsonArray("goods");
            if (!members.contains(new JsonPrimitive(id))) continue;
            JsonObject info = new JsonObject();
            info.addProperty("id", combo.get("id").getAsInt());
            info.addProperty("name", combo.get("name").getAsString());
            info.addProperty("describe", combo.get("describe").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement m : members) {
                JsonObject other = goods(m.getAsString());
                if (other != null) items.add(view(other, account));
            }
            info.add("item", items);
            d.add("full_combination_info", info);
            break;
        }
        return d;
    }

    private static JsonObject tier(String number, double price) {
        JsonObject t = new JsonObject();
        t.addProperty("number", number);
        t.addProperty("price", price);
        return t;
    }

    /** The goods that a search's own parameters pick, in the order they ask for. */
    List<JsonObject> search(Call call) {
        return search(call, null);
    }

    /** The same, leaving one filter out (the drawer lists that filter's choices). */
    List<JsonObject> search(Call call, String without) {
        String key = call.param("keyWords", call.param("keywords", "")).trim();
        String brandId = call.param("brandId", "");
        String maker = "manufacturer".equals(without) ? "" : call.param("manufacturer", "");
        String spec = "specification".equals(without) ? "" : call.param("specification", "");
        String dosage = "dosageForm".equals(without) ? "" : call.param("dosageForm", "");
        String herb = call.param("chineseHerb", "");
        int preferential = call.intParam("preferential", 0);
        int cate = call.intParam("newCategoryLabelId", call.intParam("pharmaCategoryId", -1));
        int clinic = call.intParam("clinicCategoryId", 0);
        // an area's own goods: those whose seed "customizedLabel" holds the label sent
        int label = call.intParam("customizedLabel", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (!key.isEmpty() && !g.get("name").getAsString().contains(key)
                    && !g.get("manufacturerName").getAsString().contains(key)) continue;
            if (!brandId.isEmpty() && !oneOf(brandId, g.get("brandId").getAsString())) continue;
            if (!maker.isEmpty() && !oneOf(maker, g.get("manufacturerName").getAsString())) continue;
            if (!spec.isEmpty() && !oneOf(spec, g.get("specification").getAsString())) continue;
            if (!dosage.isEmpty() && !oneOf(dosage, g.get("dosageForm").getAsString())) continue;
            if (herb.equals("1") && g.get("chineseHerb").getAsInt() != 1) continue;
            if (cate > 0 && !inCategory(g, cate)) continue;
            if (clinic > 0 && !inCategory(g, clinic)) continue;
            if (label > 0 && !g.getAsJsonArray("customizedLabel").contains(new JsonPrimitive(label))) continue;
            // on offer: goods with ladder prices (1), or without (2)
            boolean offer = g.getAsJsonArray("tieredPricingList").size() > 0;
            if (preferential == 1 && !offer || preferential == 2 && offer) continue;
            found.add(g);
        }
        Comparator<JsonObject> order = null;
        switch (call.intParam("sortType", 0)) {
            case 1: order = Comparator.comparingDouble(g -> g.get("sellingPrice").getAsDouble()); break;
            case 2: order = Comparator.comparingInt(g -> g.get("sales").getAsInt()); break;
            case 3: order = Comparator.comparing(g -> g.get("onShelf").getAsString()); break;
            case 6: order = Comparator.comparingDouble(g -> g.get("quantity").getAsDouble()); break;
            default: break;
        }
        if (order != null) {
            // sortOrder 0 ascending, 1 descending
            found.sort(call.intParam("sortOrder", 0) == 1 ? order.reversed() : order);
        }
        return found;
    }

    /** A filter value may list several choices, split by commas. */
    private static boolean oneOf(String choices, String value) {
        for (String c : choices.split(",")) {
            if (c.trim().equals(value)) return true;
        }
        return false;
    }

    /** The ids of a JSON array parameter (["1","2"] or [1,2]). */
    static List<String> ids(Call call, String name) {
        List<String> ids = new ArrayList<>();
        JsonElement body = call.json();
        JsonElement list = body != null && body.isJsonObject() ? body.getAsJsonObject().get(name) : null;
        if (list == null) {
            String raw = call.param(name, "");
            for (String s : raw.replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (!s.isEmpty()) ids.add(s);
            }
        } else if (list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        } else {
            ids.add(list.getAsString());
        }
        return ids;
    }
}
