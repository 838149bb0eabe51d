// Part of the mall stand-in (see MallServer): home and goods (home tab, search, goods lists, goods detail, scan). Seed: data/home.json.
// The goods catalogue (seed "goods"), the two levels of categories, brands and manufacturers live here;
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
    /** Categories, first level with their second level in "subList" (CateBean). */
    public final JsonArray categories = array("categories");
    /** Brands: id, name, logo, img, title. */
    public final JsonArray brands = array("brands");
    /** Manufacturers: id, name, shortName. */
    public final JsonArray manufacturers = array("manufacturers");
    /** Favourites: account id to goods ids. */
    final Map<String, Set<Integer>> favourites = new LinkedHashMap<>();

    HomePaths(MallServer server) {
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
            return detail(g, call.optUser());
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

    /** The category (either level) with this id, or null. */
    public JsonObject category(int id) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id) return c;
            if (c.has("subList")) {
                for (JsonElement s : c.getAsJsonArray("subList")) {
                    if (s.getAsJsonObject().get("id").getAsInt() == id) return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Whether the goods sits in this category, either level. */
    public boolean inCategory(JsonObject g, int categoryId) {
        int own = g.get("category").getAsInt();
        if (own == categoryId) return true;
        JsonObject c = category(own);
        return c != null && c.get("parentId").getAsInt() == categoryId;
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
        return row;
    }

    /** The goods detail (GoodsDetail): the row, its spec table, and the combination it is in. */
    JsonObject detail(JsonObject g, JsonObject account) {
        JsonObject d = view(g, account);
        d.add("desc", g.get("desc"));
        int id = g.get("id").getAsInt();
        for (JsonElement e : array("combos")) {
            JsonObject combo = e.getAsJsonObject();
            JsonArray members = combo.getAsJsonArray("goodsIds");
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

    /** The goods that a search's own parameters pick, in the order they ask for. */
    List<JsonObject> search(Call call) {
        String key = call.param("keyWords", call.param("keywords", "")).trim();
        String brandId = call.param("brandId", "");
        String maker = call.param("manufacturer", "");
        String spec = call.param("specification", "");
        String dosage = call.param("dosageForm", "");
        String herb = call.param("chineseHerb", "");
        int cate = call.intParam("newCategoryLabelId", call.intParam("pharmaCategoryId", -1));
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
