// Part of the mall stand-in (see MallServer): accounts, login and the account jobs (SMS codes,
// registration, passwords, phone, WeChat binding, switching accounts), and what every screen asks
// for at once (user info, config, user levels, app version), the districts registration picks
// from and the qualifications each user level needs. Seed: data/account.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The constructor registers every account path: each handler reads its Call and answers with JSON
 * or null, or refuses by throwing MallServer.Fail, once (200947) with the WeChat user's details so
 * the app can offer binding. Accounts stay as the seed's JsonObjects and are changed in place, so
 * parts that read them see new phones, passwords and bindings at once. SMS codes are kept per
 * phone and spent by check, so sendSms must come before verifySms, codeLogin, verifyResetPassword
 * and mobileChange, which also logs the caller out. Logging in and out is left to the server, and
 * user() joins an account, its sales staff and its licences into one profile.
 */
public final class AccountPaths {
    /** Every account, shops and sales staff: the seed's, then those registered. */
    public final JsonArray accounts;
    /** The user levels (shop types) a shop registers as. */
    public final JsonArray levels;
    /** The last SMS code sent to each phone. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private final JsonObject seed;
    private final Random random = new Random();
    private final MallServer server;

    AccountPaths(MallServer server) {
        this.server = server;
        seed = MallServer.seed("account");
        accounts = seed.getAsJsonArray("accounts");
        levels = seed.getAsJsonArray("levels");
        server.on("/api/user/login/userLogin", call -> {
            JsonObject account = find(call.need("username", "请输入账号"));
            if (account == null || !account.get("password").getAsString().equals(call.need("password", "请输入密码"))) {
                throw new MallServer.Fail("账号或密码错误");
            }
            return server.login(account);
        });
        server.on("/api/user/common/sendSms", call -> {
            String mobile = call.need("mobile", "请填写手机号码");
            int type = call.intParam("type", 0);
            JsonObject account = byPhone(mobile);
            // 1 register: the phone must be new; 2 forgotten password, 4 login: it must be known
            if (type == 1 && account != null) throw new MallServer.Fail("该手机号已注册");
            if ((type == 2 || type == 4) && account == null) throw new MallServer.Fail("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            // The code is only written to the log; unlike a mall that texts the phone, no SMS is
            // sent.
            MallServer.log("SMS to " + mobile + " (type " + type + "): code " + code);
            return null;
        });
        server.on("/api/user/common/verifySms", call -> {
            check(call.need("mobile", "请填写手机号码"), call.need("code", "请填写验证码"));
            return null;
        });
        server.on("/api/user/login/codeLogin", call -> {
            String mobile = call.need("mobile", "请输入手机号码");
            check(mobile, call.need("code", "请输入验证码"));
            JsonObject account = byPhone(mobile);
            if (account == null) throw new MallServer.Fail("该手机号未注册");
            return server.login(account);
        });
        server.on("/api/user/register/userRegister", call -> {
            String username = call.need("username", "请输入用户名");
            String mobile = call.need("mobile", "请填写手机号码");
            if (find(username) != null) throw new MallServer.Fail("该用户名已被注册");
            if (byPhone(mobile) != null) throw new MallServer.Fail("该手机号已注册");
            JsonObject a = addShop(username, mobile, call.need("password", "请填密码"), call.need("business_name", "请输企业名称"), call.intParam("type", 0));
            a.addProperty("district", districtName(call.intParam("province", -1)) + " " + districtName(call.intParam("city", -1))
                    + " " + districtName(call.intParam("district", -1)));
            a.addProperty("address", call.param("address", ""));
            return server.login(a);
        });
        server.on("/api/common/district", call -> {
            JsonArray out = new JsonArray();
            int pid = call.intParam("pid", 1);
            for (JsonElement e : seed.getAsJsonArray("districts")) {
                if (e.getAsJsonObject().get("pid").getAsInt() == pid) out.add(e);
            }
            return out;
        });
        server.on("/api/user/qualification/getNeedQualification", call -> seed.get("qualifications"));
        server.on("/api/common/getAndroidAppInfo", call -> seed.get("version"));
        server.on("/api/user/accountSecurity/verifyResetPassword", call -> {
            JsonObject a = find(call.need("username", "请填用户名"));
            String mobile = call.need("mobile", "请填写手机号码");
            if (a == null || !mobile.equals(a.get("phone").getAsString())) throw new MallServer.Fail("用户名与手机号不匹配");
            check(mobile, call.need("code", "请填写验证码"));
            a.addProperty("password", call.need("password", "请填新密码"));
            return null;
        });
        server.on("/api/user/accountSecurity/findMobile", call -> {
            JsonObject mobile = new JsonObject();
            mobile.addProperty("mobile", text(call.user(), "phone"));
            return mobile;
        });
        server.on("/api/user/accountSecurity/mobileChange", call -> {
            JsonObject a = call.user();
            String mobile = call.need("mobile", "请输入新手机号");
            JsonObject other = byPhone(mobile);
            if (other != null && other != a) throw new MallServer.Fail("该手机号已注册");
            check(mobile, call.need("code", "请输入验证码"));
            a.addProperty("phone", mobile);
            server.logout(call.token());
            return null;
        });
        server.on("/api/user/info/updateContact", call -> {
            JsonObject a = call.user();
            a.addProperty("contact_number", call.param("contactNumber", ""));
            a.addProperty("email", call.param("email", ""));
            a.addProperty("qq", call.param("qq", ""));
            return null;
        });
        server.on("/api/user/common/multipleList", call -> {
            JsonObject a = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("id", a.get("id").getAsString());
            data.addProperty("username", text(a, "username"));
            data.addProperty("business_name", text(a, "name"));
            data.addProperty("mobile", text(a, "phone"));
            JsonArray list = new JsonArray();
            for (JsonObject m : members(a)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", m.get("id").getAsString());
                item.addProperty("username", text(m, "username"));
                item.addProperty("business_name", text(m, "name"));
                list.add(item);
            }
            data.add("list", list);
            return data;
        });
        server.on("/api/user/common/changeUser", call -> {
            JsonObject a = call.user();
            String username = call.need("username", "请选择会员");
            for (JsonObject m : members(a)) {
                if (username.equals(text(m, "username")) && call.param("id", "").equals(m.get("id").getAsString())) {
                    server.logout(call.token());
                    return server.login(m);
                }
            }
            throw new MallServer.Fail("不能切换到该会员");
        });
        // WeChat: the stand-in takes the code the WeChat app hands back as naming the WeChat user (openid "wx-" + code)
        server.on("/api/user/login/wxLogin", call -> {
            String openid = "wx-" + call.need("code", "授权失败");
            JsonObject a = byWechat(openid);
            if (a == null) {
                JsonObject wx = new JsonObject();
                wx.addProperty("openid", openid);
                wx.addProperty("unionid", "union-" + openid);
                wx.addProperty("nickname", "微信用户");
                wx.addProperty("profilePicture", "https://img.mall.example/wx/" + openid + ".png");
                throw new MallServer.Fail(200947, "请绑定账号", wx);
            }
            JsonObject token = new JsonObject();
            token.addProperty("token", server.login(a));
            return token;
        });
        server.on("/api/user/login/wxBind", call -> {
            JsonObject a = find(call.need("username", "请输入账号"));
            if (a == null || !a.get("password").getAsString().equals(call.need("password", "请输入密码"))) {
                throw new MallServer.Fail("账号或密码错误");
            }
            a.addProperty("wechat", call.need("openid", "微信授权信息缺失"));
            return server.login(a);
        });
        server.on("/api/user/info/wxBind", call -> {
            String openid = "wx-" + call.need("code", "授权失败");
            JsonObject other = byWechat(openid);
            if (other != null && other != call.user()) throw new MallServer.Fail("该微信已绑定其他账号");
            call.user().addProperty("wechat", openid);
            return null;
        });
        server.on("/api/user/info/wxUnbind", call -> {
            call.user().remove("wechat");
            return null;
        });
        server.on("/api/user/info/userInfo", call -> user(call.user()));
        server.on("/api/common/getConfig", call -> seed.get("config"));
        server.on("/api/user/type", call -> levels);
    }

    /** The next free account id. */
    public int nextId() {
        int id = 1;
        for (JsonElement e : accounts) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        return id;
    }

    /** A new shop account, not yet certified, with nothing in it: added to the accounts and returned. */
    public JsonObject addShop(String username, String mobile, String password, String name, int type) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId());
        a.addProperty("username", username);
        a.addProperty("phone", mobile);
        a.addProperty("password", password);
        a.addProperty("name", name);
        a.addProperty("contact", username);
        a.addProperty("balance", 0);
        a.addProperty("points", 0);
        a.addProperty("salesman", false);
        a.addProperty("type", type);
        a.addProperty("auth_state", "未认证");
        accounts.add(a);
        return a;
    }

    /** The account with this user name or phone, or null. */
    public JsonObject find(String name) {
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (name.equals(a.get("username").getAsString()) || name.equals(a.get("phone").getAsString())) return a;
        }
        return null;
    }

    /** The account with this phone, or null. */
    public JsonObject byPhone(String mobile) {
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (mobile.equals(a.get("phone").getAsString())) return a;
        }
        return null;
    }

    /** The account bound to this WeChat user, or null. */
    public JsonObject byWechat(String openid) {
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (openid.equals(text(a, "wechat"))) return a;
        }
        return null;
    }

    /** The other accounts of the same member group (seed field "group"), which the account may switch to. */
    public List<JsonObject> members(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        String group = text(account, "group");
        if (group.isEmpty()) return out;
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (a != account && group.equals(text(a, "group"))) out.add(a);
        }
        return out;
    }

    String districtName(int id) {
        for (JsonElement e : seed.getAsJsonArray("districts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /** Refuses a code that is not the last one sent to the phone; a code works once. */
    private void check(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) throw new MallServer.Fail("验证码错误");
        codes.remove(mobile);
    }

    private static String text(JsonObject a, String name) {
        return a.has(name) && !a.get(name).isJsonNull() ? a.get(name).getAsString() : "";
    }

    /** The account as XUserBean reads it: user_info, contact_info, delivery_address, assets, manager_user. */
    public JsonObject user(JsonObject a) {
        JsonObject info = new JsonObject();
        info.addProperty("id", a.get("id").getAsInt());
        info.addProperty("type", a.has("type") ? a.get("type").getAsInt() : 0);
        info.addProperty("rebateType", a.has("rebateType") ? a.get("rebateType").getAsInt() : 0);
        info.addProperty("auth_state", text(a, "auth_state"));
        info.addProperty("username", text(a, "username"));
        info.addProperty("business_name", text(a, "name"));
        info.addProperty("mobile", text(a, "phone"));
        JsonObject staff = a.has("ywy") ? find(a.get("ywy").getAsString()) : null;
        info.addProperty("ywy_username", staff == null ? "" : text(staff, "name"));
        info.addProperty("ywy_mobile", staff == null ? "" : text(staff, "phone"));
        JsonObject contact = new JsonObject();
        contact.addProperty("id", a.get("id").getAsString());
        contact.addProperty("invitation_code", text(a, "invitation_code"));
        contact.addProperty("contact_number", a.has("contact_number") ? text(a, "contact_number") : text(a, "phone"));
        contact.addProperty("username", text(a, "contact"));
        contact.addProperty("qq", text(a, "qq"));
        contact.addProperty("email", text(a, "email"));
        contact.addProperty("bind_mobile", text(a, "phone"));
        contact.addProperty("bind_wechat", text(a, "wechat"));
        contact.addProperty("business_name", text(a, "name"));
        JsonObject address = new JsonObject();
        address.addProperty("consignee", text(a, "contact"));
        address.addProperty("mobile", text(a, "phone"));
        address.addProperty("district", text(a, "district"));
        address.addProperty("address", text(a, "address"));
        JsonObject assets = new JsonObject();
        assets.addProperty("id", a.get("id").getAsInt());
        assets.addProperty("balance", String.format("%.2f", a.has("balance") ? a.get("balance").getAsDouble() : 0));
        assets.addProperty("point", String.valueOf(a.has("points") ? a.get("points").getAsInt() : 0));
        assets.addProperty("coupon", "0");
        assets.addProperty("red_packet", "0");
        assets.addProperty("hongbao", "0");
        JsonObject manager = new JsonObject();
        manager.addProperty("username", staff == null ? "" : text(staff, "name"));
        manager.addProperty("mobile", staff == null ? "" : text(staff, "phone"));
        manager.addProperty("telephone", staff == null ? "" : text(staff, "phone"));
        manager.addProperty("wechat", staff == null ? "" : text(staff, "wechat"));
        manager.addProperty("qq", staff == null ? "" : text(staff, "qq"));
        JsonObject user = new JsonObject();
        user.add("user_info", info);
        user.add("contact_info", contact);
        user.add("delivery_address", address);
        user.add("assets", assets);
        user.add("manager_user", manager);
        // a shop's licences are those its level asks for, uploaded or not (the mine part keeps them)
        boolean salesman = a.has("salesman") && a.get("salesman").getAsBoolean();
        user.add("licence", salesman ? new JsonArray() : server.part(MinePaths.class).licences(a));
        return user;
    }
}
