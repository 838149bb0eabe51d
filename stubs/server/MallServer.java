// Stand-in for the mall's server, which can't be had: a small HTTP server on this machine that the
// app's requests reach through the setting "guoling.server" (see com.lzy.okgo.interceptor.
// LocalServerInterceptor; the original host travels in the header X-Original-Host). It answers the
// paths that the app's jobs call with the JSON envelope the app's beans read ({"code":200,
// "message":..., "content":...}); an unknown path is logged and answered 404. This class holds the
// server, the token check (header "token", code 401 when it is missing or unknown) and the envelope;
// the paths of each part are in that part's own class (AccountPaths, HomePaths, ...), its seed data
// in data/<part>.json beside them. State lives in memory for as long as the server runs.
//
// In-process: MallServer.start() (a free port; sets guoling.server; each call starts from the seed
// again). From the command line: java -cp target/classes:$(cat target/cp.txt) server.MallServer 8080
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class MallServer {
    public static final Gson GSON = new GsonBuilder().create();

    /** Answers one path: returns the envelope's content (a JsonElement, a bean, a list, a map, or Raw). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refusal: the envelope carries this code and message (and content, when given). */
    public static final class Fail extends RuntimeException {
        public final int code;
        public final Object content;

        public Fail(String message) {
            this(500, message, null);
        }

        public Fail(int code, String message, Object content) {
            super(message);
            this.code = code;
            this.content = content;
        }
    }

    /** A body sent as it is, not in the envelope (a web page, a media file). */
    public static final class Raw {
        public final byte[] bytes;
        public final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static MallServer shared;

    private final MockWebServer http = new MockWebServer();
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    /** Token to the user name it was given to: logins outlive a reset, and find that account in the new seed. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<Class<?>, Object> parts = new LinkedHashMap<>();

    private MallServer(int port) throws IOException {
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        http.start(InetAddress.getLoopbackAddress(), port);
    }

    /** Starts the stand-in in this process on a free port (once), lays the seed anew and points guoling.server at it. */
    public static synchronized MallServer start() {
        try {
            if (shared == null) shared = new MallServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shared.reset();
        System.setProperty("guoling.server", shared.url());
        return shared;
    }

    public static void main(String[] args) throws IOException {
        MallServer server = new MallServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.reset();
        log("listening on " + server.url() + " (set guoling.server to it)");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getPort();
    }

    /** Lays each part's state anew from its seed. */
    public synchronized void reset() {
        handlers.clear();
        parts.clear();
        add(new AccountPaths(this));
        add(new HomePaths(this));
        add(new PromoPaths(this));
        add(new BuyPaths(this));
        add(new MinePaths(this));
        add(new LivePaths(this));
        add(new YwyPaths(this));
    }

    private void add(Object part) {
        parts.put(part.getClass(), part);
    }

    public synchronized <T> T part(Class<T> kind) {
        return kind.cast(parts.get(kind));
    }

    /** Registers the handler of a path (slashes folded: "//api/x" is "/api/x"). */
    public synchronized void on(String path, Handler handler) {
        handlers.put(fold(path), handler);
    }

    /** Logs an account in: returns its new token. */
    public synchronized String login(JsonObject account) {
        // the app tells the sales staff by "salesman" in the token (UserStore.isSalesman)
        boolean salesman = account.has("salesman") && account.get("salesman").getAsBoolean();
        return login(account, salesman);
    }

    /** Logs an account in under a token of the given kind: sales staff acting for a shop keep "salesman" in it. */
    public synchronized String login(JsonObject account, boolean salesman) {
        String token = (salesman ? "salesman-" : "shop-") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("username").getAsString());
        return token;
    }

    public synchronized void logout(String token) {
        if (token != null) tokens.remove(token);
    }

    synchronized JsonObject userOf(String token) {
        String name = token == null ? null : tokens.get(token);
        return name == null ? null : part(AccountPaths.class).find(name);
    }

    /** The seed data of a part: data/NAME.json beside this class. */
    public static JsonObject seed(String name) {
        try (InputStream in = MallServer.class.getResourceAsStream("data/" + name + ".json")) {
            if (in == null) return new JsonObject();
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page of a list: page counts from 1. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0 || from >= all.size()) return size <= 0 ? all : Collections.emptyList();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** One page of a list as the app's page beans read it: data, current_page, per_page, total, last_page. */
    public static JsonObject pageData(List<?> all, int page, int size) {
        JsonObject p = new JsonObject();
        p.add("data", GSON.toJsonTree(page(all, page, size)));
        p.addProperty("current_page", page);
        p.addProperty("per_page", size);
        p.addProperty("total", all.size());
        p.addProperty("last_page", size <= 0 ? 1 : Math.max(1, (all.size() + size - 1) / size));
        return p;
    }

    public static void log(String text) {
        System.out.println("[mall] " + text);
    }

    static String fold(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private MockResponse serve(RecordedRequest request) {
        try {
            String target = request.getPath();
            int q = target.indexOf('?');
            String path = fold(q < 0 ? target : target.substring(0, q));
            Call call = new Call(this, request, path, q < 0 ? null : target.substring(q + 1));
            Handler handler;
            synchronized (this) {
                handler = handlers.get(path);
            }
            if (handler == null) {
                log("404 " + call.method + " " + path + " (host " + call.host + ")");
                return new MockResponse().setResponseCode(404).setBody("not found");
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object content;
                synchronized (this) {
                    content = handler.handle(call);
                }
                if (content instanceof Raw) {
                    return new MockResponse().setHeader("Content-Type", ((Raw) content).type)
                            .setBody(new Buffer().write(((Raw) content).bytes));
                }
                envelope.put("code", 200);
                envelope.put("message", "操作成功");
                envelope.put("content", content);
            } catch (Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("message", fail.getMessage());
                envelope.put("content", fail.content);
            }
            String json = GSON.toJson(envelope);
            log(call.method + " " + path + " " + call.params + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(json);
        } catch (Exception e) {
            log("500 " + request.getPath() + ": " + e);
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    static JsonElement parse(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
