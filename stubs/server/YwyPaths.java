// Part of the mall stand-in (see MallServer): the sales staff (YwyActivity and its pages): the staff's
// own record, their customers (shop accounts of AccountPaths.accounts, by id), the customers' orders
// (the mall's one set of orders, which BuyPaths keeps) and the rankings and figures computed from them, visits and memos, commissions and withdrawals,
// customer price lists, customers' qualifications, shops registered for customers, choosing a customer
// to act for and the goods to sell or give it, and registering as sales staff. Seed: data/ywy.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class YwyPaths {
    final JsonObject seed = MallServer.seed("ywy");
    private final MallServer server;
    /** Each sales-staff account's own record (salesman_msg), by account id. */
    final JsonObject staff = seed.getAsJsonObject("staff");
    /** The staff in the rankings: the seed's figures for the others, computed ones for those with customers. */
    final JsonArray salesmen = seed.getAsJsonArray("salesmen");
    /** Customers of the staff: shop accounts by user_id, with their region, type and qualification state. */
    final JsonArray customers = seed.getAsJsonArray("customers");
    /** Visits (check-ins) and memos, one list: both are "sign" records of a customer. */
    final JsonArray signs = seed.getAsJsonArray("signs");
    final JsonArray commissionGoods = seed.getAsJsonArray("commission_goods");
    final JsonArray commissionLog = seed.getAsJsonArray("commission_log");
    final JsonArray cashLog = seed.getAsJsonArray("cash_log");
    final JsonArray prices = seed.getAsJsonArray("prices");
    /** Qualifications posted for a customer: user_id to the certificates and applicant posted. */
    final Map<Integer, JsonObject> qualifications = new HashMap<>();
    /** Tokens of sales staff acting for a chosen customer: token to the staff's own account. */
    final Map<String, JsonObject> acting = new HashMap<>();
    private int nextId = 10000;

    YwyPaths(MallServer server) {
        this.server = server;
        for (JsonArray list : new JsonArray[]{signs, commissionLog, cashLog, prices}) {
            for (JsonElement e : list) dated(e.getAsJsonObject());
        }
        // goods named by id take their name, specification, maker and picture from the catalogue
        for (JsonElement g : commissionGoods) catalogued(g.getAsJsonObject());
        for (JsonElement p : prices) catalogued(p.getAsJsonObject());
        server.on("/api/salesman/salesman_msg", call -> staffOf(call));
        server.on("/api/salesman/sign", call -> {
            staffOf(call).addProperty("sign", call.param("sign", ""));
            return null;
        });
        server.on("/api/salesman/head", call -> {
            String head = call.need("head", "请上传头像");
            staffOf(call).addProperty("head", head);
            List<String> heads = new ArrayList<>();
            heads.add(head);
            return heads;
        });
        server.on("/api/salesman/updatePassword", call -> {
            String password = call.need("password", "请输入密码");
            if (password.length() < 6) throw new MallServer.Fail("密码不能少于6位");
            staffAccount(call).addProperty("password", password);
            return null;
        });
        customerPaths(server);
        orderPaths(server);
        signPaths(server);
        statisticsPaths(server);
        commissionPaths(server);
        pricePaths(server);
        qualificationPaths(server);
        registerPaths(server);
    }

    // ---------------------------------------------------------------- staff and customers

    /** The sales-staff account behind the call: its own login, or the staff acting for a customer. */
    JsonObject staffAccount(Call call) {
        JsonObject account = acting.get(call.token());
        if (account != null) return account;
        account = call.user();
        if (!bool(account, "salesman")) throw new MallServer.Fail("仅业务员可用");
        return account;
    }

    /** The staff's own record (salesman_msg) behind the call. */
    JsonObject staffOf(Call call) {
        JsonObject account = staffAccount(call);
        JsonObject s = staff.getAsJsonObject(account.get("id").getAsString());
        if (s == null) throw new MallServer.Fail("业务员信息不存在");
        return s;
    }

    int staffId(Call call) {
        return staffAccount(call).get("id").getAsInt();
    }

    JsonObject account(int id) {
        for (JsonElement e : server.part(AccountPaths.class).accounts) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The customers of this staff member: the shop accounts whose "ywy" is the staff's user name, each
     * as its record here (user_id, region ids, registration time, qualification state), which is kept
     * (and laid anew for a shop first seen) with the account's type, region and address joined in.
     */
    List<JsonObject> customersOf(int salesmanId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject salesman = account(salesmanId);
        if (salesman == null) return out;
        for (JsonElement e : server.part(AccountPaths.class).accounts) {
            JsonObject a = e.getAsJsonObject();
            if (bool(a, "salesman") || !str(a, "ywy").equals(str(salesman, "username"))) continue;
            JsonObject c = null;
            for (JsonElement r : customers) {
                if (r.getAsJsonObject().get("user_id").getAsInt() == a.get("id").getAsInt()) c = r.getAsJsonObject();
            }
            if (c == null) {
                c = new JsonObject();
                c.addProperty("user_id", a.get("id").getAsInt());
                c.addProperty("create_time", now());
                c.addProperty("auth_state", 0);
                customers.add(c);
            }
            int type = a.has("type") ? a.get("type").getAsInt() : 1;
            c.addProperty("salesman_id", salesmanId);
            c.addProperty("type", levelName(type));
            if (!c.has("user_type")) c.addProperty("user_type", type);
            String[] region = str(a, "district").split(" ");
            c.addProperty("province", region.length > 0 ? region[0] : "");
            c.addProperty("city", region.length > 1 ? region[1] : "");
            c.addProperty("district", region.length > 2 ? region[2] : "");
            c.addProperty("address", str(a, "district").replace(" ", "") + str(a, "address"));
            out.add(c);
        }
        return out;
    }

    String levelName(int type) {
        for (JsonElement e : server.part(AccountPaths.class).levels) {
            if (e.getAsJsonObject().get("id").getAsInt() == type) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    JsonObject customer(int salesmanId, int userId) {
        for (JsonObject c : customersOf(salesmanId)) {
            if (c.get("user_id").getAsInt() == userId) return c;
        }
        return null;
    }

    String shopName(int userId) {
        JsonObject a = account(userId);
        return a == null ? "" : str(a, "name");
    }

    /** A keyword (empty: any) and region ids (empty or -1: any) against one customer. */
    boolean matches(JsonObject c, String keyword, String province, String city, String district) {
        JsonObject a = account(c.get("user_id").getAsInt());
        if (!keyword.isEmpty() && !(str(a, "name").contains(keyword) || str(a, "username").contains(keyword)
                || str(a, "phone").contains(keyword) || str(a, "contact").contains(keyword))) return false;
        return region(c, "province_id", province) && region(c, "city_id", city) && region(c, "district_id", district);
    }

    private static boolean region(JsonObject c, String field, String want) {
        if (want == null || want.isEmpty() || want.equals("-1") || want.equals("0")) return true;
        return str(c, field).equals(want) || str(c, field.replace("_id", "")).equals(want);
    }

    private void customerPaths(MallServer server) {
        // the members a salesman may act for (ChooseUserActivity, KefuCreateMemberActivity)
        server.on("/api/user/common/userList", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : customersOf(staffId(call))) {
                if (!matches(c, call.param("keywords", ""), call.param("province"), call.param("city"), call.param("district"))) continue;
                JsonObject a = account(c.get("user_id").getAsInt());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", a.get("id").getAsInt());
                row.put("user_sn", "U" + (100000 + a.get("id").getAsInt()));
                row.put("username", str(a, "username"));
                row.put("business_name", str(a, "name"));
                rows.add(row);
            }
            return pageData(rows, call.intParam("page", 1), call.intParam("pageSize", 20));
        });
        // acting for a chosen customer: a new token that stays the salesman's ("salesman" in it) but is the shop's account
        server.on("/api/user/common/chooseUser", call -> {
            JsonObject salesman = staffAccount(call);
            int userId = call.intParam("user_id", 0);
            if (customer(salesman.get("id").getAsInt(), userId) == null) throw new MallServer.Fail("该会员不是您的客户");
            String token = server.login(account(userId), true);
            acting.put(token, salesman);
            return token;
        });
        // goods the salesman sells for the chosen customer: the shared catalogue
        server.on("/api/salesman/goods/list", call -> pageData(goodsRows(call, "name", "specification", "manufacturerName"),
                call.intParam("page", 1), call.intParam("page_size", 30)));
        // goods the salesman may give the chosen customer (CartZhenpinPop): the catalogue, by name or maker, one list
        server.on("/api/salesman/goods/gift", call -> goodsRows(call, "name", "manufacturerName"));
    }

    // ---------------------------------------------------------------- orders and the figures from them

    /** The orders of these customers placed in the range, newest first: the mall's orders (BuyPaths), each as view gives it. */
    List<JsonObject> ordersOf(List<JsonObject> of, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : of) {
            for (JsonObject order : server.part(BuyPaths.class).ordersOf(account(c.get("user_id").getAsInt()))) {
                JsonObject o = view(order);
                if (inRange(str(o, "create_time"), start, end)) out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        return out;
    }

    /**
     * An order as the staff's pages read it: order_id, order_number, user_id, create_time, payment,
     * status_ (the order's status), freight_amount, total_amount (what it is to pay) and its goods
     * lines (goods_id, num, amount, with the catalogue's goods fields).
     */
    JsonObject view(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.get("id").getAsInt());
        o.addProperty("order_number", str(order, "orderNumber"));
        o.addProperty("user_id", order.get("user").getAsInt());
        o.addProperty("create_time", str(order, "createTime"));
        o.addProperty("payment", order.get("payment").getAsInt());
        o.addProperty("status_", order.get("status").getAsInt());
        o.addProperty("freight_amount", order.get("freightAmount").getAsDouble());
        o.addProperty("total_amount", order.get("payableAmount").getAsDouble());
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = new JsonObject();
            line.addProperty("goods_id", e.getAsJsonObject().get("id").getAsInt());
            catalogued(line);
            line.addProperty("num", e.getAsJsonObject().get("quantity").getAsDouble());
            line.addProperty("amount", e.getAsJsonObject().get("subtotal").getAsDouble());
            lines.add(line);
        }
        o.add("lines", lines);
        return o;
    }

    /** Whether the order is on the order list's tab of this status (as the shop's own order tabs are). */
    static boolean inTab(JsonObject o, int tab) {
        int status = o.get("status_").getAsInt(), payment = o.get("payment").getAsInt();
        switch (tab) {
            case 0: return true;
            case 1: return status >= 0 && payment == 0;
            case 2: return status >= 0 && status < 5 && payment == 1;
            case 3: return status == 5;
            case -1: return status < 0;
            case -2: return status > 3 && payment == 1;
            default: return false;
        }
    }

    /** Orders that count in figures: not cancelled. */
    static boolean counts(JsonObject o) {
        return o.get("status_").getAsInt() >= 0;
    }

    static double total(JsonObject o) {
        return o.get("total_amount").getAsDouble();
    }

    /** Orders of all customers of every staff member in the caller's group. */
    List<JsonObject> teamCustomers(Call call) {
        String group = str(staffOf(call), "group_name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : salesmen) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "group").equals(group)) out.addAll(customersOf(s.get("id").getAsInt()));
        }
        return out;
    }

    /** GaikuangBean: the figures of a set of orders. */
    Map<String, Object> record(List<JsonObject> list) {
        double amount = 0;
        int count = 0;
        double goods = 0;
        List<Integer> buyers = new ArrayList<>();
        int first = 0;
        for (JsonObject o : list) {
            if (!counts(o)) continue;
            count++;
            amount += total(o);
            for (JsonElement l : o.getAsJsonArray("lines")) goods += l.getAsJsonObject().get("num").getAsDouble();
            int u = o.get("user_id").getAsInt();
            if (!buyers.contains(u)) buyers.add(u);
            if (isFirstOrder(o)) first++;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("order_amount", money(amount));
        r.put("order_count", String.valueOf(count));
        r.put("order_number", String.valueOf(count));
        r.put("order_customer_count", String.valueOf(buyers.size()));
        r.put("user_number", String.valueOf(buyers.size()));
        r.put("goods_number", String.valueOf((int) goods));
        r.put("customer_unit_price", money(buyers.isEmpty() ? 0 : amount / buyers.size()));
        r.put("first_order_num", String.valueOf(first));
        return r;
    }

    boolean isFirstOrder(JsonObject o) {
        for (JsonObject order : server.part(BuyPaths.class).ordersOf(account(o.get("user_id").getAsInt()))) {
            JsonObject other = view(order);
            if (counts(other) && str(other, "create_time").compareTo(str(o, "create_time")) < 0) return false;
        }
        return true;
    }

    /** Goods totals of a set of orders, biggest amount first: goods_id, goods_name, ..., num, amount, buyers. */
    List<JsonObject> goodsTotals(List<JsonObject> list, String keyword) {
        Map<Integer, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject o : list) {
            if (!counts(o)) continue;
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                if (!keyword.isEmpty() && !str(l, "goods_name").contains(keyword)) continue;
                JsonObject t = by.computeIfAbsent(l.get("goods_id").getAsInt(), k -> {
                    JsonObject n = l.deepCopy();
                    n.addProperty("num", 0);
                    n.addProperty("amount", 0);
                    n.add("buyers", new JsonArray());
                    return n;
                });
                t.addProperty("num", t.get("num").getAsDouble() + l.get("num").getAsDouble());
                t.addProperty("amount", t.get("amount").getAsDouble() + l.get("amount").getAsDouble());
                if (!t.getAsJsonArray("buyers").contains(o.get("user_id"))) t.getAsJsonArray("buyers").add(o.get("user_id"));
            }
        }
        List<JsonObject> out = new ArrayList<>(by.values());
        out.sort(Comparator.comparingDouble((JsonObject t) -> t.get("amount").getAsDouble()).reversed());
        return out;
    }

    /** Customers' purchase totals, biggest first: user_id, name, amount, orders. */
    List<Map<String, Object>> buyerTotals(List<JsonObject> list) {
        Map<Integer, Map<String, Object>> by = new LinkedHashMap<>();
        for (JsonObject o : list) {
            if (!counts(o)) continue;
            int u = o.get("user_id").getAsInt();
            Map<String, Object> t = by.computeIfAbsent(u, k -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("user_id", u);
                n.put("name", shopName(u));
                n.put("amount", 0.0);
                n.put("orders", 0);
                return n;
            });
            t.put("amount", (double) t.get("amount") + total(o));
            t.put("orders", (int) t.get("orders") + 1);
        }
        List<Map<String, Object>> out = new ArrayList<>(by.values());
        out.sort(Comparator.comparingDouble((Map<String, Object> t) -> (double) t.get("amount")).reversed());
        return out;
    }

    /** Each staff member's figures in a date range: computed for those with customers, the seed's for the others. */
    List<Map<String, Object>> staffTotals(String start, String end) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : salesmen) {
            JsonObject s = e.getAsJsonObject();
            int id = s.get("id").getAsInt();
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", id);
            t.put("name", str(s, "name"));
            t.put("group", str(s, "group"));
            List<JsonObject> of = customersOf(id);
            if (of.isEmpty() && s.has("total_sales")) {
                t.put("sales", s.get("total_sales").getAsDouble());
                t.put("commission", s.get("total_commission").getAsDouble());
                t.put("buyers", s.get("buyers").getAsInt());
                t.put("orders", s.get("orders").getAsInt());
                t.put("goods", s.get("goods").getAsInt());
                t.put("new_orders", 0);
            } else {
                Map<String, Object> r = record(ordersOf(of, start, end));
                t.put("sales", Double.parseDouble((String) r.get("order_amount")));
                t.put("commission", commissionOf(id, start, end));
                t.put("buyers", Integer.parseInt((String) r.get("user_number")));
                t.put("orders", Integer.parseInt((String) r.get("order_count")));
                t.put("goods", Integer.parseInt((String) r.get("goods_number")));
                t.put("new_orders", Integer.parseInt((String) r.get("first_order_num")));
            }
            out.add(t);
        }
        out.sort(Comparator.comparingDouble((Map<String, Object> t) -> (double) t.get("sales")).reversed());
        return out;
    }

    double commissionOf(int salesmanId, String start, String end) {
        double sum = 0;
        for (JsonElement e : commissionLog) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("salesman_id").getAsInt() == salesmanId && inRange(str(l, "create_time"), start, end)) {
                sum += l.get("commission").getAsDouble();
            }
        }
        return sum;
    }

    private void orderPaths(MallServer server) {
        // the customers' orders; status 0 all, 1 awaiting payment, 2 to complete, 3 completed, -1 cancelled, -2 after-sales;
        // an order's status_ is the mall's order status, as the order detail reads it (0 to handle, 1-3 to leave the
        // store, 4 left, 5 completed, below 0 cancelled)
        server.on("/api/salesman/orderList", call -> {
            int status = call.intParam("status", 0);
            String number = call.param("order_number", "");
            String name = call.param("name", "");
            List<Object> rows = new ArrayList<>();
            double amount = 0;
            // ywy_name: the orders of the customers of the staff of the caller's group with that name
            String staffName = call.param("ywy_name", "");
            List<JsonObject> of = staffName.isEmpty() ? customersOf(staffId(call)) : new ArrayList<>();
            if (!staffName.isEmpty()) {
                String group = str(staffOf(call), "group_name");
                for (JsonElement e : salesmen) {
                    JsonObject s = e.getAsJsonObject();
                    if (str(s, "group").equals(group) && str(s, "name").contains(staffName)) of.addAll(customersOf(s.get("id").getAsInt()));
                }
            }
            for (JsonObject o : ordersOf(of, call.param("start_time", ""), call.param("end_time", ""))) {
                if (!inTab(o, status)) continue;
                if (!number.isEmpty() && !str(o, "order_number").contains(number)) continue;
                String shop = shopName(o.get("user_id").getAsInt());
                if (!name.isEmpty() && !shop.contains(name)) continue;
                double total = total(o);
                JsonObject row = new JsonObject();
                row.addProperty("order_id", o.get("order_id").getAsInt());
                row.addProperty("order_number", str(o, "order_number"));
                row.addProperty("create_time", str(o, "create_time"));
                row.addProperty("business_name", shop);
                row.addProperty("payment", o.get("payment").getAsInt());
                row.addProperty("status_", o.get("status_").getAsInt());
                row.addProperty("freight_amount", o.get("freight_amount").getAsDouble());
                row.addProperty("total_amount", total);
                boolean paid = o.get("payment").getAsInt() == 1;
                row.addProperty("paid_amount", paid ? total : 0);
                row.addProperty("unpaid_amount", paid ? 0 : total);
                rows.add(row);
                if (counts(o)) amount += total;
            }
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("total", String.valueOf(rows.size()));
            root.put("amount", money(amount));
            root.put("average_amount", money(rows.isEmpty() ? 0 : amount / rows.size()));
            root.put("order_list", pageData(rows, call.intParam("page", 1), call.intParam("pageSize", 20)));
            return root;
        });
        server.on("/api/salesman/my_record", call ->
                record(ordersOf(customersOf(staffId(call)), call.param("start_time", ""), call.param("end_time", ""))));
        server.on("/api/salesman/team_record", call ->
                record(ordersOf(teamCustomers(call), call.param("start_time", ""), call.param("end_time", ""))));
        // goods sales ranking (and of the focus goods): the staff's customers' orders in the range
        server.on("/api/salesman/goods_sale_list", call -> goodsRanking(call, false));
        server.on("/api/salesman/focus", call -> goodsRanking(call, true));
        // customers' purchase ranking, with the caller's own place among the customers (none: "-")
        server.on("/api/salesman/customer_buy_list", call -> {
            List<Map<String, Object>> list = buyerTotals(ordersOf(customersIn(call), start(call), end(call)));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : limit(list, call)) rows.add(bang((String) t.get("name"), (double) t.get("amount")));
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("list", rows);
            root.put("position", list.isEmpty() ? "-" : "1");
            return root;
        });
        // the staff ranking, with the caller's place
        server.on("/api/salesman/lang_ya_list", call -> {
            int me = staffId(call);
            List<Map<String, Object>> list = staffTotals(start(call), end(call));
            List<Object> rows = new ArrayList<>();
            String position = "-";
            for (int i = 0; i < list.size(); i++) {
                if ((int) list.get(i).get("id") == me) position = String.valueOf(i + 1);
            }
            for (Map<String, Object> t : limit(list, call)) rows.add(bang((String) t.get("name"), (double) t.get("sales")));
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("list", rows);
            root.put("position", position);
            return root;
        });
    }

    /** The catalogue's goods rows for the salesman's call: those whose fields named hold the keywords (all with none). */
    private List<Object> goodsRows(Call call, String... fields) {
        staffAccount(call);
        String keyword = call.param("keywords", "");
        HomePaths home = server.part(HomePaths.class);
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : home.goods) {
            JsonObject g = e.getAsJsonObject();
            for (String field : fields) {
                if (str(g, field).contains(keyword)) {
                    rows.add(home.view(g, call.user()));
                    break;
                }
            }
        }
        return rows;
    }

    private Object goodsRanking(Call call, boolean focus) {
        JsonArray focusIds = seed.getAsJsonArray("focus_goods");
        List<Object> rows = new ArrayList<>();
        List<JsonObject> totals = goodsTotals(ordersOf(customersIn(call), start(call), end(call)), call.param("edt_string", ""));
        if (focus) totals.removeIf(t -> !focusIds.contains(t.get("goods_id")));
        for (JsonObject t : limit(totals, call)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_name", str(t, "goods_name"));
            row.put("amount", money(t.get("amount").getAsDouble()));
            rows.add(row);
        }
        return rows;
    }

    /** The caller's customers in the region the ranking asks for (address_province/city/area; -1 any). */
    List<JsonObject> customersIn(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : customersOf(staffId(call))) {
            if (matches(c, "", call.param("address_province"), call.param("address_city"), call.param("address_area"))) out.add(c);
        }
        return out;
    }

    /** The range a ranking asks for: start_time/end_time, or the month of yue_time (yyyy-MM). */
    static String start(Call call) {
        String month = call.param("yue_time", "");
        return !month.isEmpty() && call.param("start_time", "").isEmpty() ? month + "-01" : call.param("start_time", "");
    }

    static String end(Call call) {
        String month = call.param("yue_time", "");
        return !month.isEmpty() && call.param("end_time", "").isEmpty() ? month + "-31" : call.param("end_time", "");
    }

    static <T> List<T> limit(List<T> list, Call call) {
        int limit = call.intParam("limit", 0);
        return limit > 0 && list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
    }

    /** A row of the customers' or the staff ranking (BangItemBean): name and the amount bought or sold. */
    static Map<String, Object> bang(String name, double amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("order_amount", money(amount));
        return row;
    }

    // ---------------------------------------------------------------- visits and memos

    private void signPaths(MallServer server) {
        // the customers to visit or write a memo for (DakaUserActivity, BeiwlActivity)
        server.on("/api/salesman/sign/customer_list", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : customersOf(staffId(call))) {
                if (!matches(c, call.param("business_name", ""), call.param("province_id"), call.param("city_id"), call.param("district_id"))) continue;
                int u = c.get("user_id").getAsInt();
                JsonObject row = new JsonObject();
                row.addProperty("id", u);
                row.addProperty("business_name", shopName(u));
                row.addProperty("address", str(c, "address"));
                row.addProperty("delivery_address", str(c, "address"));
                row.addProperty("type", str(c, "type"));
                row.addProperty("create_time", str(c, "create_time"));
                String last = "";
                for (JsonObject o : ordersOf(List.of(c), "", "")) {
                    if (counts(o) && last.isEmpty()) last = str(o, "create_time");
                }
                row.addProperty("last_order_time", last.isEmpty() ? "暂无" : last);
                rows.add(row);
            }
            return pageData(rows, call.intParam("page", 1), call.intParam("page_size", 20));
        });
        // visits and memos: of one customer (user_id), or all the caller's, newest first
        server.on("/api/salesman/sign/list", call -> signPage(call, call.param("start", ""), call.param("end", "")));
        server.on("/api/salesman/sign/job", call -> signPage(call, call.param("start", ""), call.param("end", "")));
        // a visit (JSON: user_id, long, lat, address, remark, image) or a memo (form: user_id, type, start, end, remark)
        server.on("/api/salesman/sign/create", call -> {
            JsonObject salesman = staffAccount(call);
            int sid = salesman.get("id").getAsInt();
            int userId = call.intParam("user_id", 0);
            JsonObject c = customer(sid, userId);
            if (c == null) throw new MallServer.Fail("请选择客户");
            JsonObject sign = new JsonObject();
            sign.addProperty("id", ++nextId);
            sign.addProperty("user_id", userId);
            sign.addProperty("salesman_id", sid);
            boolean visit = call.param("lat") != null;
            if (visit) {
                sign.addProperty("type", "拜访");
                sign.addProperty("address", call.need("address", "暂无位置信息"));
                sign.addProperty("lat", call.need("lat", "暂无位置信息"));
                sign.addProperty("long", call.need("long", "暂无位置信息"));
                JsonElement image = MallServer.parse(call.param("image", "[]"));
                sign.add("image", image == null ? new JsonArray() : image);
            } else {
                sign.addProperty("type", call.need("type", "请选择跟进方式"));
                sign.addProperty("address", str(c, "address"));
                sign.addProperty("lat", "");
                sign.addProperty("long", "");
                sign.addProperty("start", call.param("start", ""));
                sign.addProperty("end", call.param("end", ""));
                sign.add("image", new JsonArray());
            }
            sign.addProperty("remark", visit ? call.param("remark", "") : call.need("remark", "请输入跟进内容"));
            sign.addProperty("create_time", now());
            signs.add(sign);
            return null;
        });
    }

    private Object signPage(Call call, String start, String end) {
        int sid = staffId(call);
        int userId = call.intParam("user_id", 0);
        String keyword = userId > 0 ? "" : call.param("business_name", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : signs) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("salesman_id").getAsInt() != sid) continue;
            if (userId > 0 && s.get("user_id").getAsInt() != userId) continue;
            JsonObject c = customer(sid, s.get("user_id").getAsInt());
            if (c == null || !matches(c, keyword, call.param("province_id"), call.param("city_id"), call.param("district_id"))) continue;
            if (!inRange(str(s, "create_time"), start, end)) continue;
            JsonObject row = s.deepCopy();
            row.addProperty("business_name", shopName(s.get("user_id").getAsInt()));
            row.addProperty("salesman_name", str(staff.getAsJsonObject(String.valueOf(sid)), "user_name"));
            row.addProperty("update_time", str(s, "end"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject s) -> str(s, "create_time")).reversed());
        return pageData(new ArrayList<>(rows), call.intParam("page", 1), call.intParam("page_size", 20));
    }

    // ---------------------------------------------------------------- statistics

    private void statisticsPaths(MallServer server) {
        // the sales ranking of the staff (RankActivity), with the caller's totals
        server.on("/api/salesman/center/total_statistics", call -> {
            int me = staffId(call);
            List<Object> rows = new ArrayList<>();
            Map<String, Object> root = new LinkedHashMap<>();
            for (Map<String, Object> t : staffTotals("", "")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", t.get("name"));
                row.put("total_sales", money((double) t.get("sales")));
                row.put("total_commission", money((double) t.get("commission")));
                rows.add(row);
                if ((int) t.get("id") == me) {
                    root.put("total_sales", row.get("total_sales"));
                    root.put("total_commission", row.get("total_commission"));
                }
            }
            root.put("list", rows);
            return root;
        });
        // each staff member's sales in a range (StatisticsActivity)
        server.on("/api/salesman/center/salesman_statistics", call -> {
            staffId(call);
            String keyword = call.param("keyword", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : staffTotals(call.param("start", ""), call.param("end", ""))) {
                if (!keyword.isEmpty() && !((String) t.get("name")).contains(keyword)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", t.get("id"));
                row.put("salesman_id", t.get("id"));
                row.put("salesmanId", t.get("id"));
                row.put("salesmanName", t.get("name"));
                row.put("department", t.get("group"));
                row.put("sumMoney", money((double) t.get("sales")));
                row.put("buyerCount", t.get("buyers"));
                row.put("salesVolume", String.valueOf(t.get("goods")));
                row.put("tal_commission", money((double) t.get("commission")));
                rows.add(row);
            }
            sort(rows, call, "sumMoney", "buyerCount");
            return pageData(new ArrayList<>(rows), call.intParam("pageNumber", 1), call.intParam("pageSize", 20));
        });
        // each customer's purchases in a range (HuiyuanXliangActivity)
        server.on("/api/salesman/center/customer_statistics", call -> {
            int me = staffId(call);
            String keyword = call.param("keyword", "");
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject c : customersOf(me)) {
                if (matches(c, keyword, call.param("province"), call.param("city"), call.param("district"))) of.add(c);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : buyerTotals(ordersOf(of, call.param("start", ""), call.param("end", "")))) {
                JsonObject a = account((int) t.get("user_id"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", t.get("user_id"));
                row.put("userName", str(a, "contact"));
                row.put("enterpriseName", t.get("name"));
                Map<String, Object> salesman = new LinkedHashMap<>();
                salesman.put("name", str(staff.getAsJsonObject(String.valueOf(me)), "user_name"));
                salesman.put("display", 1);
                row.put("salesman", salesman);
                row.put("admin", "");
                row.put("orderCount", t.get("orders"));
                row.put("sumMoney", money((double) t.get("amount")));
                rows.add(row);
            }
            sort(rows, call, "sumMoney", "orderCount");
            return pageData(new ArrayList<>(rows), call.intParam("pageNumber", 1), call.intParam("pageSize", 20));
        });
        // each goods' sales in a range (XliangActivity)
        server.on("/api/salesman/center/goods_sale_statistics", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject t : goodsTotals(ordersOf(customersOf(staffId(call)), call.param("start", ""), call.param("end", "")), call.param("keyword", ""))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("goodsId", t.get("goods_id").getAsInt());
                row.put("goodsName", str(t, "goods_name"));
                row.put("specification", str(t, "specification"));
                row.put("manufacturer", str(t, "manufacturer"));
                row.put("picUrl", str(t, "picture"));
                row.put("sumCount", String.valueOf((int) t.get("num").getAsDouble()));
                row.put("sumMoney", money(t.get("amount").getAsDouble()));
                row.put("buyerCount", t.getAsJsonArray("buyers").size());
                rows.add(row);
            }
            sort(rows, call, "sumMoney", "sumCount");
            return pageData(new ArrayList<>(rows), call.intParam("pageNumber", 1), call.intParam("pageSize", 20));
        });
        // the figures page (DataStatisticsActivity): totals, the region counts, each staff member's row
        server.on("/api/Salesman.DataController/index", call -> {
            int me = staffId(call);
            String start = call.param("start", "");
            String end = call.param("end", "");
            String name = call.param("name", "");
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject c : customersOf(me)) {
                if (matches(c, name, "", call.param("dis"), "")) of.add(c);
            }
            Map<String, Object> r = record(ordersOf(of, start, end));
            Map<String, Object> top1 = new LinkedHashMap<>();
            top1.put("order_num", Integer.parseInt((String) r.get("order_count")));
            top1.put("new_customer_order_num", Integer.parseInt((String) r.get("first_order_num")));
            top1.put("commission_price", money(commissionOf(me, start, end)));
            top1.put("goods_num", Integer.parseInt((String) r.get("goods_number")));
            top1.put("user_num", Integer.parseInt((String) r.get("user_number")));
            top1.put("total_price", r.get("order_amount"));
            Map<String, Integer> regions = new LinkedHashMap<>();
            for (JsonObject c : of) regions.merge(str(c, "city").isEmpty() ? "其他" : str(c, "city"), 1, Integer::sum);
            List<Object> top2 = new ArrayList<>();
            for (Map.Entry<String, Integer> e : regions.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", e.getKey());
                row.put("number", e.getValue());
                top2.add(row);
            }
            List<Object> top3 = new ArrayList<>();
            for (Map<String, Object> t : staffTotals(start, end)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("salesman_id", t.get("id"));
                row.put("user_name", t.get("name"));
                row.put("role", t.get("group"));
                row.put("type", 1);
                row.put("order_num", t.get("orders"));
                row.put("new_customer_order_num", t.get("new_orders"));
                row.put("commission_price", money((double) t.get("commission")));
                row.put("goods_num", String.valueOf(t.get("goods")));
                row.put("user_num", t.get("buyers"));
                row.put("total_price", money((double) t.get("sales")));
                top3.add(row);
            }
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("top1", top1);
            root.put("top2", top2);
            root.put("top3", top3);
            return root;
        });
    }

    /** Sorts rows by sortField (one of the two fields) and sortOrder (asc/desc); none: as they are. */
    static void sort(List<Map<String, Object>> rows, Call call, String... fields) {
        String field = call.param("sortField", "");
        if (field.isEmpty()) return;
        String key = fields[0];
        for (String f : fields) if (f.equalsIgnoreCase(field)) key = f;
        final String k = key;
        Comparator<Map<String, Object>> by = Comparator.comparingDouble(r -> Double.parseDouble(String.valueOf(r.get(k))));
        rows.sort(call.param("sortOrder", "desc").toLowerCase(Locale.ROOT).startsWith("asc") ? by : by.reversed());
    }

    // ---------------------------------------------------------------- commissions and withdrawing

    private void commissionPaths(MallServer server) {
        // the commission rules of the goods (TichengActivity); lable 1 by ratio, 0 by quantity, 2 both (asked: all)
        server.on("/api/salesman/commissionGoods", call -> {
            staffId(call);
            String name = call.param("goods_name", "");
            int lable = call.intParam("lable", 2);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : commissionGoods) {
                JsonObject g = e.getAsJsonObject();
                if (!name.isEmpty() && !str(g, "goods_name").contains(name)) continue;
                if (lable != 2 && g.get("lable").getAsInt() != lable && g.get("lable").getAsInt() != 2) continue;
                rows.add(g);
            }
            String numberSort = call.param("number_sort", "");
            String totalSort = call.param("total_sort", "");
            if (!numberSort.isEmpty() || !totalSort.isEmpty()) {
                String k = !numberSort.isEmpty() ? "commission_number_salesman" : "salesamount_scale_salesman";
                Comparator<JsonObject> by = Comparator.comparingDouble(r -> r.get(k).getAsDouble());
                rows.sort((!numberSort.isEmpty() ? numberSort : totalSort).startsWith("asc") ? by : by.reversed());
            }
            return pageData(new ArrayList<>(rows), call.intParam("page", 1), call.intParam("page_size", 20));
        });
        // commission earned (type 1) or withdrawn (type 2), newest first
        server.on("/api/salesman/commissionItem", call -> {
            int sid = staffId(call);
            JsonArray source = call.intParam("type", 1) == 2 ? cashLog : commissionLog;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : source) {
                if (e.getAsJsonObject().get("salesman_id").getAsInt() == sid) rows.add(e.getAsJsonObject());
            }
            rows.sort(Comparator.comparing((JsonObject l) -> str(l, "create_time")).reversed());
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("log", pageData(new ArrayList<>(rows), call.intParam("pageNumber", 1), call.intParam("pageSize", 20)));
            return root;
        });
        // withdrawing commission: no more than what may be drawn
        server.on("/api/salesman/commissionCash", call -> {
            JsonObject s = staffOf(call);
            double amount;
            try {
                amount = Double.parseDouble(call.need("commission", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new MallServer.Fail("请输入正确提现金额");
            }
            String bank = call.need("bank_name", "请输入开户行");
            String card = call.need("account_number", "请输入卡号");
            call.need("account_name", "请输入持卡人姓名");
            double drawable = s.get("draw_commission").getAsDouble();
            if (amount <= 0) throw new MallServer.Fail("请输入正确提现金额");
            if (amount > drawable + 1e-9) throw new MallServer.Fail("提现金额不能超过可提现佣金" + money(drawable) + "元");
            s.addProperty("draw_commission", money(drawable - amount));
            JsonObject log = new JsonObject();
            log.addProperty("salesman_id", s.get("id").getAsInt());
            log.addProperty("commission", money(amount));
            log.addProperty("create_time", now());
            log.addProperty("mark", "提现到 " + bank + " 尾号" + card.substring(Math.max(0, card.length() - 4)));
            log.addProperty("status", 0);
            cashLog.add(log);
            return "提交成功";
        });
    }

    // ---------------------------------------------------------------- customer price lists

    private void pricePaths(MallServer server) {
        // apply: "" any, 1 new awaiting review, 2 refused, 20 change awaiting review, 30 approved, 40 change refused, 50 withdrawn
        server.on("/api/salesman/user_price/list", call -> {
            int sid = staffId(call);
            String user = call.param("user", "");
            String goods = call.param("goods", "");
            String apply = call.param("apply", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : prices) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("salesman_id").getAsInt() != sid) continue;
                String shop = shopName(p.get("user_id").getAsInt());
                if (!user.isEmpty() && !shop.contains(user)) continue;
                if (!goods.isEmpty() && !str(p, "goods_name").contains(goods)) continue;
                if (!apply.isEmpty() && !str(p, "apply").equals(apply)) continue;
                if (!inRange(str(p, "CREATE_TIME"), call.param("start", ""), call.param("end", ""))) continue;
                JsonObject row = p.deepCopy();
                row.addProperty("business_name", shop);
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject p) -> str(p, "CREATE_TIME")).reversed());
            return pageData(new ArrayList<>(rows), call.intParam("page", 1), call.intParam("pageSize", 30));
        });
        server.on("/api/salesman/user_price/create", call -> {
            int sid = staffId(call);
            int userId = call.intParam("user_id", 0);
            if (customer(sid, userId) == null) throw new MallServer.Fail("请选择会员");
            String goodsId = call.need("goods_id", "请选择商品");
            String memberPrice = call.need("member_price", "请输入会员价");
            for (JsonElement e : prices) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("user_id").getAsInt() == userId && str(p, "goods_id").equals(goodsId)) throw new MallServer.Fail("该会员已有此商品的价格");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", ++nextId);
            p.addProperty("salesman_id", sid);
            p.addProperty("user_id", userId);
            p.addProperty("goods_id", Integer.parseInt(goodsId));
            p.addProperty("goods_name", call.param("goods_name", ""));
            p.addProperty("specification", call.param("specification", ""));
            p.addProperty("manufacturer_name", call.param("manufacturer_name", ""));
            p.addProperty("price", call.param("price", ""));
            p.addProperty("member_price", memberPrice);
            p.addProperty("member_price_ready", memberPrice);
            p.addProperty("expiration_date", call.param("expiration_date", ""));
            p.addProperty("production_date", call.param("production_date", ""));
            JsonObject g = server.part(HomePaths.class).goods(goodsId);
            p.addProperty("pic", g == null ? "" : str(g, "picture"));
            p.addProperty("apply", 1);
            p.addProperty("CREATE_TIME", now());
            prices.add(p);
            return null;
        });
        // a changed price waits for review again
        server.on("/api/salesman/user_price/change", call -> {
            JsonObject p = price(call);
            p.addProperty("member_price_ready", call.need("member_price", "请输入会员价"));
            p.addProperty("apply", 20);
            return null;
        });
        // withdrawing an application awaiting review (new or changed)
        server.on("/api/salesman/user_price/del", call -> {
            JsonObject p = price(call);
            int apply = p.get("apply").getAsInt();
            if (apply != 1 && apply != 20) throw new MallServer.Fail("该价格不在审核中");
            p.addProperty("apply", 50);
            return null;
        });
    }

    JsonObject price(Call call) {
        int sid = staffId(call);
        String id = call.need("id", "价格不存在");
        for (JsonElement e : prices) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "id").equals(id) && p.get("salesman_id").getAsInt() == sid) return p;
        }
        throw new MallServer.Fail("价格不存在");
    }

    // ---------------------------------------------------------------- customers' qualifications

    private void qualificationPaths(MallServer server) {
        // status: auth state (empty: any); up: 1 uploaded, 0 not yet; name: shop; p/c/d: region
        server.on("/api/salesman/center/customer_qualifications_list", call -> {
            String status = call.param("status", "");
            String up = call.param("up", "");
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : customersOf(staffId(call))) {
                if (!matches(c, call.param("name", ""), call.param("p"), call.param("c"), call.param("d"))) continue;
                int state = c.get("auth_state").getAsInt();
                if (!status.isEmpty() && !status.equals("-1") && !status.equals(String.valueOf(state))) continue;
                if (up.equals("1") && state == 0 || up.equals("0") && state != 0) continue;
                int u = c.get("user_id").getAsInt();
                JsonObject row = new JsonObject();
                row.addProperty("clientid", u);
                row.addProperty("business_name", shopName(u));
                row.addProperty("address", str(c, "address"));
                row.addProperty("sh_address", str(c, "address"));
                row.addProperty("type", str(c, "type"));
                row.addProperty("create_time", str(c, "create_time"));
                row.addProperty("auth_state", state);
                rows.add(row);
            }
            return pageData(rows, call.intParam("page", 1), call.intParam("pageSize", 20));
        });
        server.on("/api/salesman/center/customer_qualifications_info", call -> {
            JsonObject c = customer(staffId(call), call.intParam("clientid", 0));
            if (c == null) throw new MallServer.Fail("客户不存在");
            int u = c.get("user_id").getAsInt();
            JsonObject posted = qualifications.get(u);
            JsonObject bean = new JsonObject();
            bean.addProperty("type", c.get("user_type").getAsInt());
            JsonArray info = seed.getAsJsonArray("qualification_types").deepCopy();
            for (JsonElement t : info) {
                for (JsonElement i : t.getAsJsonObject().getAsJsonArray("item")) {
                    JsonObject item = i.getAsJsonObject();
                    JsonArray pictures = new JsonArray();
                    if (posted != null) {
                        for (JsonElement cert : posted.getAsJsonArray("certificates")) {
                            JsonObject cj = cert.getAsJsonObject();
                            if (cj.has("typeId") && cj.get("typeId").getAsInt() == item.get("qualifyTypeId").getAsInt()) {
                                for (String url : str(cj, "picture").split(",")) {
                                    if (url.isEmpty()) continue;
                                    JsonObject pic = new JsonObject();
                                    pic.addProperty("url", url);
                                    pictures.add(pic);
                                }
                            }
                        }
                    }
                    item.add("qualifyPicture", pictures);
                }
            }
            bean.add("info", info);
            JsonObject auth = new JsonObject();
            auth.addProperty("authType", posted == null ? 1 : posted.get("authType").getAsInt());
            auth.addProperty("userType", c.get("user_type").getAsInt());
            auth.addProperty("authState", c.get("auth_state").getAsInt());
            auth.addProperty("authRefuseReason", "");
            bean.add("authentication", auth);
            bean.add("expire", new JsonArray());
            bean.add("expireWill", new JsonArray());
            bean.addProperty("expireStatusName", "");
            bean.addProperty("submitButton", c.get("auth_state").getAsInt() == 0);
            return bean;
        });
        // posted qualifications wait for review
        server.on("/api/salesman/center/customer_qualifications_submit", call -> {
            JsonObject c = customer(staffId(call), call.intParam("clientid", 0));
            if (c == null) throw new MallServer.Fail("客户不存在");
            JsonElement certificates = MallServer.parse(call.param("certificates", "[]"));
            boolean pictured = false;
            if (certificates != null && certificates.isJsonArray()) {
                for (JsonElement c2 : certificates.getAsJsonArray()) {
                    if (c2.isJsonObject() && !str(c2.getAsJsonObject(), "picture").isEmpty()) pictured = true;
                }
            }
            if (!pictured) throw new MallServer.Fail("请上传资质图片");
            JsonElement applicant = MallServer.parse(call.param("applicantInformation", "{}"));
            JsonObject posted = new JsonObject();
            posted.add("certificates", certificates);
            posted.addProperty("authType", applicant != null && applicant.isJsonObject() && applicant.getAsJsonObject().has("type")
                    ? applicant.getAsJsonObject().get("type").getAsInt() : 1);
            qualifications.put(c.get("user_id").getAsInt(), posted);
            c.addProperty("auth_state", 1);
            c.addProperty("user_type", call.intParam("userType", c.get("user_type").getAsInt()));
            return true;
        });
    }

    // ---------------------------------------------------------------- registering

    private void registerPaths(MallServer server) {
        // a shop registered by the salesman for a customer: a new shop account, the salesman's customer
        server.on("/api/user/register/userRegisterByYwy", call -> {
            int sid = staffId(call);
            AccountPaths accounts = server.part(AccountPaths.class);
            String username = call.need("username", "请输入账号");
            String mobile = call.need("mobile", "请填写手机号码");
            // the app posts no password: the shop's first password is the phone's last six digits
            String password = call.param("password", mobile.substring(Math.max(0, mobile.length() - 6)));
            String name = call.need("business_name", "输入企业名称");
            String address = call.need("address", "请输详细地址");
            if (accounts.find(username) != null || accounts.find(mobile) != null) throw new MallServer.Fail("该账号或手机号已注册");
            JsonObject account = accounts.addShop(username, mobile, password, name, call.intParam("type", 1));
            int id = account.get("id").getAsInt();
            account.addProperty("ywy", str(account(sid), "username"));
            account.addProperty("district", accounts.districtName(call.intParam("province", -1)) + " "
                    + accounts.districtName(call.intParam("city", -1)) + " " + accounts.districtName(call.intParam("district", -1)));
            account.addProperty("address", address);
            JsonObject c = new JsonObject();
            c.addProperty("user_id", id);
            c.addProperty("province_id", call.param("province", ""));
            c.addProperty("city_id", call.param("city", ""));
            c.addProperty("district_id", call.param("district", ""));
            c.addProperty("create_time", now());
            c.addProperty("auth_state", 0);
            customers.add(c);
            return id;
        });
        // registering as sales staff (from the login screen): an account that logs in by its phone
        server.on("/api/salesman/register", call -> {
            AccountPaths accounts = server.part(AccountPaths.class);
            String name = call.need("username", "请输入业务员姓名");
            String phone = call.need("phone", "请输入手机号");
            String code = call.need("code", "请输入验证码");
            if (!code.equals(accounts.codes.get(phone))) throw new MallServer.Fail("验证码错误");
            String password = call.need("password", "请设置密码");
            String invite = call.need("tcode", "请输入推荐码");
            call.need("idcard", "请输入身份证号码");
            JsonObject inviter = null;
            for (Map.Entry<String, JsonElement> e : staff.entrySet()) {
                if (str(e.getValue().getAsJsonObject(), "code").equalsIgnoreCase(invite)) inviter = e.getValue().getAsJsonObject();
            }
            if (inviter == null) throw new MallServer.Fail("推荐码不存在");
            if (accounts.find(phone) != null) throw new MallServer.Fail("该手机号已注册");
            int id = accounts.nextId();
            JsonObject account = new JsonObject();
            account.addProperty("id", id);
            account.addProperty("username", phone);
            account.addProperty("phone", phone);
            account.addProperty("password", password);
            account.addProperty("name", name);
            account.addProperty("contact", name);
            account.addProperty("salesman", true);
            accounts.accounts.add(account);
            JsonObject s = JsonParser.parseString("{\"total_commission\":\"0.00\",\"draw_commission\":\"0.00\",\"get_commission\":\"0.00\","
                    + "\"menu\":3,\"is_leader\":0,\"role_type\":1,\"rank_id\":1,\"rank_name\":\"业务员\",\"sign\":\"\",\"head\":\"\",\"qr_code\":\"\"}").getAsJsonObject();
            s.addProperty("id", id);
            s.addProperty("user_name", name);
            s.addProperty("mobile", phone);
            s.addProperty("telephone", phone);
            s.addProperty("code", "Y" + id);
            s.addProperty("user_code", "Y" + id);
            s.addProperty("group_name", str(inviter, "group_name"));
            staff.add(String.valueOf(id), s);
            JsonObject ranked = new JsonObject();
            ranked.addProperty("id", id);
            ranked.addProperty("name", name);
            ranked.addProperty("group", str(inviter, "group_name"));
            salesmen.add(ranked);
            return "注册成功";
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Fills a record's goods fields from the catalogue goods of its goods_id; returns those goods (empty when unknown). */
    JsonObject catalogued(JsonObject o) {
        JsonObject g = server.part(HomePaths.class).goods(str(o, "goods_id"));
        if (g == null) g = new JsonObject();
        o.addProperty("goods_name", str(g, "name"));
        o.addProperty("specification", str(g, "specification"));
        o.addProperty("manufacturer", str(g, "manufacturerName"));
        o.addProperty("manufacturer_name", str(g, "manufacturerName"));
        o.addProperty("picture", str(g, "picture"));
        o.addProperty("pic", str(g, "picture"));
        return g;
    }

    /** A page of rows as XPageData reads it (page counts from 1). */
    static JsonObject pageData(List<Object> rows, int page, int size) {
        return MallServer.pageData(rows, Math.max(1, page), size < 1 ? 20 : size);
    }

    /** Whether a time (yyyy-MM-dd...) lies in [start, end] by day; an empty bound is open. */
    static boolean inRange(String time, String start, String end) {
        if (time == null || time.isEmpty()) return start.isEmpty() && end.isEmpty();
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        if (!start.isEmpty() && day.compareTo(start.length() >= 10 ? start.substring(0, 10) : start) < 0) return false;
        return end.isEmpty() || day.compareTo(end.length() >= 10 ? end.substring(0, 10) : end) <= 0;
    }

    /** Seed records say how many days ago they happened ("days_ago", with "at" the time of day): their time is laid from today. */
    static void dated(JsonObject o) {
        if (!o.has("days_ago")) return;
        long day = System.currentTimeMillis() - o.get("days_ago").getAsLong() * 24L * 3600 * 1000;
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(day)) + " " + str(o, "at");
        o.addProperty(o.has("CREATE_TIME") || o.has("goods_id") && o.has("member_price") ? "CREATE_TIME" : "create_time", time.trim());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String str(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? "" : o.get(name).getAsString();
    }

    static boolean bool(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).getAsBoolean();
    }
}
