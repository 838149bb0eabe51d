// Part of the mall stand-in (see MallServer): one request as a handler reads it. Parameters come
// from the query, a form or multipart body, or the top level of a JSON body.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public final class Call {
    public final String method;
    public final String path;
    /** The host the app named (header X-Original-Host). */
    public final String host;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Files of a multipart body: field name to file name. */
    public final Map<String, String> files = new LinkedHashMap<>();
    public final String body;
    private final MallServer server;
    private final String token;

    Call(MallServer server, RecordedRequest request, String path, String query) {
        this.server = server;
        this.method = request.getMethod();
        this.path = path;
        String h = request.getHeader("X-Original-Host");
        this.host = h != null ? h : "";
        this.token = request.getHeader("token");
        this.body = request.getBody().readUtf8();
        form(query);
        String type = request.getHeader("Content-Type");
        if (type == null) type = "";
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(body);
        } else if (type.startsWith("multipart/")) {
            multipart(type, body);
        } else if (body.startsWith("{")) {
            JsonElement json = MallServer.parse(body);
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void multipart(String type, String text) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (name == null) continue;
            if (file != null) files.put(name, file);
            else params.put(name, value);
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String otherwise) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A parameter that must be there: refused with the message otherwise. */
    public String need(String name, String message) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw new MallServer.Fail(message);
        return v.trim();
    }

    /** The JSON body, or null. */
    public JsonElement json() {
        return MallServer.parse(body);
    }

    public String token() {
        return token;
    }

    /** The logged-in account, or null. */
    public JsonObject optUser() {
        return server.userOf(token);
    }

    /** The logged-in account; code 401 when there is none. */
    public JsonObject user() {
        JsonObject user = optUser();
        if (user == null) throw new MallServer.Fail(401, "请先登录", null);
        return user;
    }
}
