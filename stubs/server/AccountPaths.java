// Part of the mall stand-in (see MallServer): accounts, login and the account jobs. Seed: data/account.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AccountPaths {
    /** Every account, shops and sales staff: the seed's, then those registered. */
    public final JsonArray accounts;

    AccountPaths(MallServer server) {
        accounts = MallServer.seed("account").getAsJsonArray("accounts");
        server.on("/api/user/login/userLogin", call -> {
            JsonObject account = find(call.need("username", "请输入账号"));
            if (account == null || !account.get("password").getAsString().equals(call.need("password", "请输入密码"))) {
                throw new MallServer.Fail("账号或密码错误");
            }
            return server.login(account);
        });
    }

    /** The account with this user name or phone, or null. */
    public JsonObject find(String name) {
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (name.equals(a.get("username").getAsString()) || name.equals(a.get("phone").getAsString())) return a;
        }
        return null;
    }
}
