// Part of the mall stand-in (see MallServer): the mine tab and the shop's own pages (profile, messages, addresses, VIP, balance, web pages). Seed: data/mine.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the mine tab's paths on the given MallServer, which the constructor registers after
 * copying the per-account seed maps (qualifications, balance log, red packets, feedback) from
 * data/mine.json, so each reset, which builds a new instance, starts again from the seed. Each
 * handler takes the account from call.user() and keeps its own records in maps keyed by the
 * account's id string; a list missing for an id is created empty on first use. Other parts are
 * read through server.part: BuyPaths orders for amounts paid and goods bought, HomePaths goods
 * views, PromoPaths coupons and combinations, and AccountPaths for the user bean. Balance changes
 * go through moveBalance, which refuses a result below zero and appends one log row each time.
 * Lists are paged newest first.
 */
public final class MinePaths {
    final JsonObject seed = MallServer.seed("mine");
    private final MallServer server;
    /** Per account id: the delivery address (consignee, mobile, district, address). */
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    /** Per account id: feedback, demands (proposals), invoice, recharge orders, balance log. */
    private final Map<String, JsonArray> feedback = new LinkedHashMap<>();
    private final Map<String, JsonArray> demands = new LinkedHashMap<>();
    private final Map<String, JsonObject> invoices = new LinkedHashMap<>();
    private final Map<String, JsonArray> recharges = new LinkedHashMap<>();
    private final Map<String, JsonArray> balanceLog = new LinkedHashMap<>();
    private final Map<String, JsonArray> withdrawals = new LinkedHashMap<>();
    /** Per account id: red packets (oriMoney, money left, startTime, endTime, status 0 usable, 2 expired). */
    private final Map<String, JsonArray> redPackets = new LinkedHashMap<>();
    /** Per account id: the qualification (authState, userType, authType, pictures by type id). */
    private final Map<String, JsonObject> qualifications = new LinkedHashMap<>();
    /** Ids of the system notices each account has read. */
    private final Map<String, List<Integer>> noticesRead = new LinkedHashMap<>();
    /** Ids of the accounts that were offered the membership (getPop offers it once). */
    private final java.util.Set<String> offered = new java.util.HashSet<>();
    private int nextId = 100;

    MinePaths(MallServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("addresses").entrySet()) {
            addresses.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("qualifications").entrySet()) {
            qualifications.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("balance_log").entrySet()) {
            balanceLog.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("red_packets").entrySet()) {
            redPackets.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("feedback").entrySet()) {
            feedback.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }

        // the mine tab: counts, head, message badge, rank
        server.on("/api/user/assets/allAmount", call -> assets(call.user()));
        server.on("/api/user/info/myHomePage", call -> home(call.user()));
        server.on("/api/user/info/myHomePageApp", call -> {
            JsonObject user = call.user();
            JsonObject out = new JsonObject();
            out.add("bank_info", seed.getAsJsonObject("bank_info"));
            out.addProperty("favorites_count", server.part(HomePaths.class).favourites(user).size());
            java.util.Set<String> bought = new java.util.LinkedHashSet<>();
            for (JsonObject order : server.part(BuyPaths.class).orders) {
                if (!order.get("user").getAsString().equals(id(user)) || !order.has("goods")) continue;
                for (JsonElement g : order.getAsJsonArray("goods")) {
                    bought.add(g.getAsJsonObject().get("id").getAsString());
                }
            }
            out.addProperty("normal_buy_count", bought.size());
            out.addProperty("view_log_count", server.part(HomePaths.class).viewed.getOrDefault(id(user), new ArrayList<>()).size());
            return out;
        });
        server.on("/api/user/info/userRank", call -> rank(call.user()));
        server.on("/api/user/message/getUnreadMessageNumber", call -> {
            String id = id(call.user());
            JsonObject out = new JsonObject();
            out.add("feedback", unread(list(feedback, id), "你的反馈有新回复"));
            out.add("proposal", unread(list(demands, id), "你的求购有新回复"));
            JsonArray notices = notices(id);
            out.add("system", unread(notices, notices.size() > 0 ? notices.get(0).getAsJsonObject().get("title").getAsString() : ""));
            return out;
        });

        // messages: notices, feedback and demand replies
        server.on("/api/user/message/systemMessage", call -> page(notices(id(call.user())), call));
        server.on("/api/user/message/feedbackMessage", call -> page(list(feedback, id(call.user())), call));
        server.on("/api/user/message/proposalMessage", call -> page(list(demands, id(call.user())), call));
        server.on("/api/user/message/readSystemMessage", call -> {
            noticesRead.computeIfAbsent(id(call.user()), k -> new ArrayList<>()).add(call.intParam("id", 0));
            return "";
        });
        server.on("/api/user/message/readFeedbackMessage", call -> markRead(list(feedback, id(call.user())), call.intParam("id", 0)));
        server.on("/api/user/message/readProposalMessage", call -> markRead(list(demands, id(call.user())), call.intParam("id", 0)));
        server.on("/api/user/info/addFeedback", call -> {
            JsonObject user = call.user();
            JsonObject item = new JsonObject();
            item.addProperty("id", nextId++);
            item.addProperty("type", call.intParam("type", 0));
            item.addProperty("mobile", call.need("mobile", "请输入手机号"));
            item.addProperty("content", call.need("content", "请输入反馈内容"));
            item.add("picture", pictures(call));
            item.addProperty("read", 1);
            item.addProperty("reply", "");
            item.addProperty("createTime", now());
            list(feedback, id(user)).add(item);
            return "反馈成功";
        });
        server.on("/api/user/info/addProposal", call -> {
            JsonObject user = call.user();
            JsonObject item = new JsonObject();
            item.addProperty("id", nextId++);
            item.addProperty("userId", user.get("id").getAsInt());
            item.addProperty("name", call.need("name", "请输入商品名称"));
            item.addProperty("manufacturer", call.param("manufacturer", ""));
            item.addProperty("specification", call.param("specification", ""));
            item.addProperty("quantity", call.intParam("quantity", 1));
            item.addProperty("price", Double.parseDouble(call.param("price", "0")));
            item.addProperty("expirationTime", call.param("expirationTime", ""));
            item.addProperty("leaveMessage", call.param("leaveMessage", ""));
            item.add("picture", pictures(call));
            item.addProperty("read", 1);
            item.addProperty("reply", "");
            item.addProperty("createTime", now());
            list(demands, id(user)).add(item);
            return "发布成功";
        });
        server.on("/api/user/info/myProposal", call -> page(list(demands, id(call.user())), call));
        server.on("/api/common/getBankInfo", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement url : seed.getAsJsonArray("bank_images")) {
                JsonObject item = new JsonObject();
                item.add("image_url", url);
                out.add(item);
            }
            return out;
        });
        server.on("/api/common/uploadPicture", call -> {
            JsonArray urls = new JsonArray();
            for (String file : call.files.values()) urls.add("https://img.shop.example/upload/" + file);
            return urls;
        });

        // qualifications: what the shop uploaded, by type, and the licences the mine page lists
        server.on("/api/user/qualification/licence", call -> {
            JsonObject out = new JsonObject();
            JsonObject q = qualification(call.user());
            out.addProperty("button", q.get("authState").getAsInt() == 0 ? "上传资质" : "更新资质");
            out.add("licence", licences(call.user()));
            return out;
        });
        server.on("/api/user/qualification/getUserQualification", call -> {
            JsonObject q = qualification(call.user());
            JsonObject out = new JsonObject();
            out.addProperty("type_app", q.get("userType").getAsInt());
            JsonArray info = new JsonArray();
            for (JsonElement g : seed.getAsJsonArray("qualification_types")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                for (JsonElement i : group.getAsJsonArray("item")) {
                    JsonObject item = i.getAsJsonObject();
                    JsonArray pictures = new JsonArray();
                    String urls = q.getAsJsonObject("pictures").has(item.get("qualifyTypeId").getAsString())
                            ? q.getAsJsonObject("pictures").get(item.get("qualifyTypeId").getAsString()).getAsString() : "";
                    for (String url : urls.split(",")) {
                        if (url.isEmpty()) continue;
                        JsonObject picture = new JsonObject();
                        picture.addProperty("url", url);
                        picture.addProperty("bd_url", url);
                        pictures.add(picture);
                    }
                    item.add("qualifyPicture", pictures);
                }
                info.add(group);
            }
            out.add("info", info);
            out.addProperty("expireStatusName", q.get("authState").getAsInt() == 0 ? "" : "更新资质");
            out.addProperty("submitButton", true);
            out.add("expire", new JsonArray());
            out.add("expireWill", new JsonArray());
            JsonObject auth = new JsonObject();
            auth.addProperty("authState", q.get("authState").getAsInt());
            auth.addProperty("userType", q.get("userType").getAsInt());
            auth.addProperty("authType", q.get("authType").getAsInt());
            auth.addProperty("authRefuseReason", "");
            out.add("authentication", auth);
            return out;
        });
        server.on("/api/user/qualification/submitQualification", call -> {
            JsonObject q = qualification(call.user());
            JsonObject body = call.json().getAsJsonObject();
            JsonObject pictures = new JsonObject();
            if (body.has("certificates")) {
                for (JsonElement c : body.getAsJsonArray("certificates")) {
                    JsonObject cert = c.getAsJsonObject();
                    pictures.addProperty(cert.get("typeId").getAsString(), cert.has("picture") ? cert.get("picture").getAsString() : "");
                }
            }
            q.addProperty("userType", call.intParam("userType", q.get("userType").getAsInt()));
            q.add("pictures", pictures);
            q.addProperty("authState", 1);
            return "提交成功";
        });

        // rebates on the shop's orders (what only the mall computes: seed), by order, now and by month
        server.on("/api/rebate/byNo", call -> rebates(call, false));
        server.on("/api/rebate/byNow", call -> rebates(call, false));
        server.on("/api/rebate/byMonth", call -> rebates(call, true));

        // the VIP row of the mine page (welfare buttons that open the member zone and its rights), the
        // member zone (its goods, banner and welfare combination), the rights and openings, and the pop
        server.on("/api/pay/config", call -> seed.getAsJsonObject("welfare"));
        server.on("/api/superMember/vipInfo", call -> {
            JsonObject user = call.user();
            double paid = paid(user);
            JsonObject vip = seed.getAsJsonObject("vip");
            JsonObject membership = membership(user);
            JsonObject out = new JsonObject();
            out.addProperty("is_vip", member(user));
            out.addProperty("effective_end_time", membership != null ? membership.get("end_time").getAsString() : "");
            out.addProperty("text", vip.get("text").getAsString());
            out.addProperty("member_money", vip.get("member_money").getAsDouble());
            out.addProperty("order_money", paid);
            out.addProperty("buy_member_money", vip.get("buy_member_money").getAsDouble());
            out.addProperty("user_name", user.get("name").getAsString());
            return out;
        });
        server.on("/api/superMember/list", call -> {
            JsonObject user = call.user();
            HomePaths home = server.part(HomePaths.class);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : seed.getAsJsonObject("vip").getAsJsonArray("goods")) {
                JsonObject g = home.goods(id.getAsString());
                if (g != null) list.add(home.view(g, user));
            }
            int page = call.intParam("pageNumber", 1), size = call.intParam("pageSize", 10);
            JsonObject out = new JsonObject();
            out.add("list", MallServer.GSON.toJsonTree(MallServer.page(list, page, size)));
            out.addProperty("current_page", page);
            out.addProperty("last_page", size <= 0 ? 1 : Math.max(1, (list.size() + size - 1) / size));
            out.addProperty("total", list.size());
            return out;
        });
        server.on("/api/superMember/banner", call -> {
            JsonObject out = new JsonObject();
            out.add("items", seed.getAsJsonObject("vip").getAsJsonArray("banner"));
            return out;
        });
        server.on("/api/superMember/combinationList", call -> {
            JsonObject user = call.user();
            JsonObject welfare = seed.getAsJsonObject("vip").getAsJsonObject("combination");
            JsonObject combo = server.part(PromoPaths.class).combo(welfare.get("combo").getAsInt());
            if (combo == null) return new JsonObject();
            HomePaths home = server.part(HomePaths.class);
            JsonObject out = new JsonObject();
            out.addProperty("id", combo.get("id").getAsInt());
            out.addProperty("name", combo.get("name").getAsString());
            out.addProperty("mark", combo.get("mark").getAsString());
            out.addProperty("price", combo.get("price").getAsString());
            out.addProperty("minimum", combo.get("minimum").getAsInt());
            out.addProperty("maximum", combo.get("maximum").getAsInt());
            out.addProperty("time", combo.get("end_time").getAsString());
            out.addProperty("backdrop_color", welfare.get("backdrop_color").getAsString());
            out.addProperty("backdrop_image", welfare.get("backdrop_image").getAsString());
            JsonArray items = new JsonArray();
            double origin = 0;
            for (JsonElement e : combo.getAsJsonArray("items")) {
                JsonObject g = home.goods(e.getAsJsonObject().get("goodsId").getAsString());
                if (g == null) continue;
                JsonObject row = home.view(g, user);
                row.addProperty("fixed_buy", e.getAsJsonObject().get("fixed_buy").getAsInt());
                row.addProperty("initializeSellingPrice", g.get("marketPrice").getAsDouble());
                origin += g.get("sellingPrice").getAsDouble() * e.getAsJsonObject().get("fixed_buy").getAsInt();
                items.add(row);
            }
            out.add("items", items);
            out.addProperty("goods_total_count", items.size());
            out.addProperty("origin_price", String.format("%.2f", origin));
            // a member takes the combination once: it may be chosen until it is in the cart
            out.addProperty("is_select", member(user) && server.part(BuyPaths.class).inCart(user, combo.get("id").getAsString()) == 0);
            return out;
        });
        server.on("/api/superMember/vipRecord", call -> {
            JsonObject records = seed.getAsJsonObject("vip").getAsJsonObject("records");
            String id = id(call.user());
            List<JsonElement> list = new ArrayList<>();
            if (records.has(id)) records.getAsJsonArray(id).forEach(list::add);
            return MallServer.pageData(list, call.intParam("pageNumber", 1), call.intParam("pageSize", 10));
        });
        server.on("/api/superMember/getPop", call -> {
            JsonObject user = call.user();
            JsonObject out = new JsonObject();
            // due once for a shop that isn't a member: the welfare page its ok opens asks again
            out.addProperty("is_pop", !member(user) && offered.add(id(user)));
            return out;
        });

        // the delivery address, which the order page reads too
        server.on("/api/user/info/deliveryAddress", call -> address(call.user()));

        // the invoice: one per account, read and saved on one path
        server.on("/api/user/invoicing", call -> {
            String id = id(call.user());
            if ("GET".equals(call.method)) return invoices.get(id);
            JsonObject bean = call.json().getAsJsonObject();
            JsonObject old = invoices.get(id);
            bean.addProperty("id", old != null ? old.get("id").getAsInt() : nextId++);
            bean.addProperty("update_time", now());
            if (old == null) bean.addProperty("create_time", now());
            invoices.put(id, bean);
            return "保存成功";
        });

        // recharge: packages, orders (placed unpaid; the pay stand-ins answer unpaid), their list
        server.on("/api/recharge/index", call -> seed.getAsJsonArray("recharge"));
        server.on("/api/recharge/order", call -> {
            JsonObject user = call.user();
            double amount = Double.parseDouble(call.need("recharge_amount", "请输入充值金额"));
            if (amount <= 0) throw new MallServer.Fail("请输入充值金额");
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(nextId++));
            order.addProperty("order_number", "CZ" + System.currentTimeMillis());
            order.addProperty("total_amount", String.format("%.2f", amount));
            order.addProperty("create_time", now());
            order.addProperty("pay_status", 0);
            order.add("recharge_prize", new JsonArray());
            list(recharges, id(user)).add(order);
            JsonObject out = new JsonObject();
            out.addProperty("order_id", order.get("order_id").getAsString());
            out.addProperty("order_number", order.get("order_number").getAsString());
            out.addProperty("payableAmount", amount);
            return out;
        });
        server.on("/api/recharge/pay/list", call -> seed.getAsJsonArray("pay_types"));
        server.on("/api/user/transaction/getRechargeOrderList", call ->
                page(list(recharges, id(call.user())), call, "page", "pageSize"));

        // the log of what moved the assets, of the kinds asked for (type: 2/-2 balance, 3/-3 red packets, 6/-6 points)
        server.on("/api/user/assets/useLog", call -> {
            JsonElement types = MallServer.parse(call.param("type", "[]"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : list(balanceLog, id(call.user()))) {
                if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0
                        || types.getAsJsonArray().contains(e.getAsJsonObject().get("type"))) rows.add(e);
            }
            return page(rows, call, "page", "per_page");
        });
        // red packets: the account's own, with what is left of each
        server.on("/api/user/assets/getHongbao", call -> page(list(redPackets, id(call.user())), call, "page", "per_page"));

        // the account's usable balance (a number): what an unpaid order's detail offers to pay from
        server.on("/api/user/account/getAccount", call -> BuyPaths.num(call.user(), "balance", 0));
        // withdrawing balance: the amount leaves the balance at once, the request waits (status 0)
        server.on("/api/user/assets/withdrawCash", call -> {
            JsonObject user = call.user();
            double amount = Double.parseDouble(call.need("amount", "请输入提现金额"));
            if (amount < 0.01) throw new MallServer.Fail("请输入正确提现金额");
            moveBalance(user, -amount, "余额提现", "");
            JsonObject item = new JsonObject();
            item.addProperty("createTime", now());
            item.addProperty("amount", amount);
            item.addProperty("accountName", call.need("bankName", "请输入开户行"));
            item.addProperty("accountNumber", call.need("accountNumber", "请输入卡号"));
            item.addProperty("status", 0);
            list(withdrawals, id(user)).add(item);
            return "申请成功";
        });
        server.on("/api/user/assets/getWithdrawalRecordApp", call -> {
            Map<String, JsonObject> months = new LinkedHashMap<>();
            JsonArray items = list(withdrawals, id(call.user()));
            for (int i = items.size() - 1; i >= 0; i--) {
                JsonObject item = items.get(i).getAsJsonObject();
                JsonObject month = months.computeIfAbsent(item.get("createTime").getAsString().substring(0, 7), k -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("createMonth", k);
                    m.add("recordList", new JsonArray());
                    return m;
                });
                month.getAsJsonArray("recordList").add(item);
            }
            JsonArray all = new JsonArray();
            for (JsonObject m : months.values()) all.add(m);
            JsonArray ordered = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) ordered.add(all.get(i));
            return page(ordered, call);
        });

        // in-app web pages (web.*, appweb.* hosts): the page of a route in its plainest form
        server.on("/", call -> new MallServer.Raw(("<html><head><meta charset=\"utf-8\"><title>" + call.host
                + "</title></head><body><p>" + call.host + "</p></body></html>").getBytes(StandardCharsets.UTF_8),
                "text/html;charset=utf-8"));
    }

    /** The delivery address of an account (consignee, mobile, district, address), or null: the order page reads it. */
    public JsonObject address(JsonObject account) {
        return addresses.get(id(account));
    }

    /** Sets the delivery address of an account. */
    public void setAddress(JsonObject account, JsonObject address) {
        addresses.put(id(account), address);
    }

    /** The account's recharge order with this number (order_id, order_number, total_amount, pay_status), or null: for the pay paths (order type 3). */
    public JsonObject rechargeOrder(JsonObject account, String orderNumber) {
        for (JsonElement e : list(recharges, id(account))) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("order_number").getAsString().equals(orderNumber) || order.get("order_id").getAsString().equals(orderNumber)) return order;
        }
        return null;
    }

    /** Marks a recharge order paid once a payment has succeeded: its amount goes to the balance, once. */
    public void rechargePaid(JsonObject account, JsonObject order) {
        if (order.get("pay_status").getAsInt() == 1) return;
        order.addProperty("pay_status", 1);
        moveBalance(account, Double.parseDouble(order.get("total_amount").getAsString()), "线上充值", order.get("order_number").getAsString());
    }

    /** Moves an account's balance by amount (negative pays) and logs it: what paying from balance calls. */
    public void moveBalance(JsonObject account, double amount, String remark, String orderNumber) {
        double balance = account.get("balance").getAsDouble() + amount;
        if (balance < 0) throw new MallServer.Fail("余额不足");
        account.addProperty("balance", balance);
        JsonObject log = new JsonObject();
        log.addProperty("remark", remark);
        log.addProperty("orderNumber", orderNumber);
        log.addProperty("type", amount < 0 ? 2 : -2);
        log.addProperty("numerical_value", String.format("%.2f", Math.abs(amount)));
        log.addProperty("amount", balance);
        log.addProperty("create_time", now());
        list(balanceLog, id(account)).add(log);
    }

    JsonObject assets(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("id", user.get("id").getAsInt());
        out.addProperty("balance", String.format("%.2f", user.has("balance") ? user.get("balance").getAsDouble() : 0));
        out.addProperty("point", String.valueOf(user.has("points") ? user.get("points").getAsInt() : 0));
        out.addProperty("coupon", String.valueOf(server.part(PromoPaths.class).couponCount(user)));
        double left = 0;
        for (JsonElement e : list(redPackets, id(user))) {
            if (e.getAsJsonObject().get("status").getAsInt() == 0) left += Double.parseDouble(e.getAsJsonObject().get("money").getAsString());
        }
        String packets = String.format("%.2f", left);
        out.addProperty("hongbao", packets);
        out.addProperty("red_packet", packets);
        return out;
    }

    /** The mine page's user: the account part's user, with this part's address, assets, licences, service manager and rebate kind. */
    private JsonObject home(JsonObject user) {
        JsonObject out = server.part(AccountPaths.class).user(user);
        JsonObject address = address(user);
        out.add("delivery_address", address != null ? address : new JsonObject());
        out.add("assets", assets(user));
        // the 爆品金 coins the account holds (ExplosiveGoldActivity reads myAssets)
        JsonObject coins = new JsonObject();
        coins.addProperty("inVogueCoin", server.part(PromoPaths.class).inVogueCoin(user));
        out.add("myAssets", coins);
        out.add("manager_user", seed.getAsJsonObject("manager"));
        out.add("licence", licences(user));
        JsonObject info = out.getAsJsonObject("user_info");
        if (info.get("rebateType").getAsInt() == 0 && seed.getAsJsonObject("rebate_types").has(id(user))) {
            info.addProperty("rebateType", seed.getAsJsonObject("rebate_types").get(id(user)).getAsInt());
        }
        return out;
    }

    /** The account's qualification: a new account has none uploaded (authState 0), under its own level. */
    private JsonObject qualification(JsonObject user) {
        return qualifications.computeIfAbsent(id(user), k -> {
            JsonObject q = new JsonObject();
            q.addProperty("authState", 0);
            q.addProperty("userType", user.has("type") ? user.get("type").getAsInt() : 1);
            q.addProperty("authType", 1);
            q.add("pictures", new JsonObject());
            return q;
        });
    }

    /** The licences that the account's type asks for: approved ones with their expiry, others uploaded under review, the rest not uploaded. */
    JsonArray licences(JsonObject user) {
        JsonObject q = qualification(user);
        JsonArray out = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("qualification_types")) {
            if (g.getAsJsonObject().get("type").getAsInt() != q.get("userType").getAsInt()) continue;
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("item")) {
                String typeId = i.getAsJsonObject().get("qualifyTypeId").getAsString();
                boolean uploaded = q.getAsJsonObject("pictures").has(typeId) && !q.getAsJsonObject("pictures").get(typeId).getAsString().isEmpty();
                JsonObject licence = new JsonObject();
                licence.addProperty("name", i.getAsJsonObject().get("qualifyTypeName").getAsString());
                boolean approved = uploaded && q.get("authState").getAsInt() == 2;
                licence.addProperty("value", approved ? "有效期至" : uploaded ? "审核中" : "未上传");
                licence.addProperty("licenceTime", approved && seed.getAsJsonObject("licence_times").has(typeId)
                        ? seed.getAsJsonObject("licence_times").get(typeId).getAsString() : "");
                out.add(licence);
            }
        }
        return out;
    }

    private JsonObject rank(JsonObject user) {
        JsonArray ranks = seed.getAsJsonArray("ranks");
        double spent = user.has("spent") ? user.get("spent").getAsDouble() : 0;
        JsonObject current = ranks.get(0).getAsJsonObject();
        JsonObject next = null;
        for (JsonElement e : ranks) {
            JsonObject r = e.getAsJsonObject();
            if (spent >= r.get("amount").getAsDouble()) current = r;
            else if (next == null) next = r;
        }
        JsonObject out = new JsonObject();
        out.addProperty("current_rank_name", current.get("name").getAsString());
        out.addProperty("current_amount", spent);
        out.addProperty("next_amount", next != null ? next.get("amount").getAsDouble() : spent);
        out.addProperty("next_rank_name", next != null ? next.get("name").getAsString() : current.get("name").getAsString());
        out.addProperty("remarks", current.get("remarks").getAsString());
        return out;
    }

    /** The account's rebates matching the search (order number, date range, month), one row an order or, by month, a row a month. */
    private JsonObject rebates(Call call, boolean byMonth) {
        JsonArray all = seed.getAsJsonObject("rebates").has(id(call.user()))
                ? seed.getAsJsonObject("rebates").getAsJsonArray(id(call.user())) : new JsonArray();
        String number = call.param("order_number", "");
        String from = call.param("start_time", "");
        String to = call.param("end_time", "");
        String month = call.param("time", "");
        JsonArray rows = new JsonArray();
        Map<String, JsonObject> months = new LinkedHashMap<>();
        double sum = 0;
        for (JsonElement e : all) {
            JsonObject r = e.getAsJsonObject();
            String day = r.get("create_time").getAsString().substring(0, 10);
            if (!number.isEmpty() && !r.get("order_number").getAsString().contains(number)) continue;
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            if (!month.isEmpty() && !r.get("time").getAsString().equals(month)) continue;
            sum += r.get("rebate_amount").getAsDouble();
            if (!byMonth) {
                rows.add(r);
                continue;
            }
            JsonObject m = months.computeIfAbsent(r.get("time").getAsString(), k -> {
                JsonObject row = new JsonObject();
                row.addProperty("time", k);
                row.addProperty("order_count", 0);
                row.addProperty("order_amount", 0.0);
                row.addProperty("rebate_amount", 0.0);
                row.add("rebate_point", r.get("rebate_point"));
                return row;
            });
            m.addProperty("order_count", m.get("order_count").getAsInt() + 1);
            m.addProperty("order_amount", m.get("order_amount").getAsDouble() + r.get("order_amount").getAsDouble());
            m.addProperty("rebate_amount", m.get("rebate_amount").getAsDouble() + r.get("rebate_amount").getAsDouble());
        }
        for (JsonObject m : months.values()) rows.add(m);
        JsonObject out = new JsonObject();
        out.addProperty("rule", seed.get("rebate_rule").getAsString());
        out.addProperty("rebateAmountAll", sum);
        out.add("data", page(rows, call, "page", "page_size"));
        return out;
    }

    /** The seed's notices, each marked read when this account has read it. */
    private JsonArray notices(String id) {
        JsonArray out = new JsonArray();
        List<Integer> read = noticesRead.getOrDefault(id, new ArrayList<>());
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("read", read.contains(n.get("id").getAsInt()) ? 1 : 0);
            out.add(n);
        }
        return out;
    }

    /** A count of the unread items (read 0) with the title to show beside it. */
    private static JsonObject unread(JsonArray items, String title) {
        int n = 0;
        for (JsonElement e : items) if (e.getAsJsonObject().get("read").getAsInt() == 0) n++;
        JsonObject out = new JsonObject();
        out.addProperty("number", n);
        out.addProperty("title", title);
        return out;
    }

    private static String markRead(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) e.getAsJsonObject().addProperty("read", 1);
        }
        return "";
    }

    /** Picture names posted as a list: each as an ImageItem. */
    private static JsonArray pictures(Call call) {
        JsonArray out = new JsonArray();
        JsonElement body = call.json();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has("picture")
                && body.getAsJsonObject().get("picture").isJsonArray()) {
            for (JsonElement p : body.getAsJsonObject().getAsJsonArray("picture")) {
                JsonObject item = new JsonObject();
                item.addProperty("originalPicture", p.getAsString());
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject page(JsonArray items, Call call) {
        return page(items, call, "pageNumber", "pageSize");
    }

    /** A page in the shape of PageResult / XPageData / JpfPageResult (newest first). */
    private static JsonObject page(JsonArray items, Call call, String pageName, String sizeName) {
        List<JsonElement> all = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) all.add(items.get(i));
        return MallServer.pageData(all, Math.max(1, call.intParam(pageName, 1)), call.intParam(sizeName, 20));
    }

    private static JsonArray list(Map<String, JsonArray> lists, String id) {
        return lists.computeIfAbsent(id, k -> new JsonArray());
    }

    /** What the account paid for its orders. */
    private double paid(JsonObject user) {
        double paid = 0;
        for (JsonObject order : server.part(BuyPaths.class).orders) {
            if (order.get("user").getAsString().equals(id(user)) && order.get("payment").getAsInt() == 1) {
                paid += order.get("payableAmount").getAsDouble();
            }
        }
        return paid;
    }

    /** Whether the account is a member: an opening that runs today, or what it paid reaches the sum. */
    private boolean member(JsonObject user) {
        return membership(user) != null || paid(user) >= seed.getAsJsonObject("vip").get("member_money").getAsDouble();
    }

    /** The account's membership that runs today (its opening record), or null. */
    private JsonObject membership(JsonObject user) {
        JsonObject records = seed.getAsJsonObject("vip").getAsJsonObject("records");
        if (!records.has(id(user))) return null;
        String now = now();
        for (JsonElement e : records.getAsJsonArray(id(user))) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("start_time").getAsString().compareTo(now) <= 0 && r.get("end_time").getAsString().compareTo(now) >= 0) return r;
        }
        return null;
    }

    private static String id(JsonObject account) {
        return account.get("id").getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
