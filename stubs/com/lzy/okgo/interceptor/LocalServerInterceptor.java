// Stand-in part of OkGo (com.lzy.okgo, not served): the one setting that sends the app's *.example
// hosts to a server on this machine.
//
// Setting: system property "guoling.server" (or, when that is unset, environment variable
// GUOLING_SERVER). Its value is a base URL such as "http://127.0.0.1:8080", or "host:port", or just
// a port ("8080" means http://127.0.0.1:8080). When it is set, every request whose host is
// "example" or ends in ".example" goes to that server instead, with path and query unchanged; the
// original host travels in the header "X-Original-Host". Unset, requests go to the hosts the code
// names.
package com.lzy.okgo.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LocalServerInterceptor implements Interceptor {
    public static final String PROPERTY = "guoling.server";
    public static final String ENV = "GUOLING_SERVER";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    /** The configured server as a base URL, or null when the setting is absent. */
    public static HttpUrl server() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) value = System.getenv(ENV);
        if (value == null || value.trim().isEmpty()) return null;
        value = value.trim();
        if (value.matches("\\d+")) value = "127.0.0.1:" + value;
        if (!value.contains("://")) value = "http://" + value;
        return HttpUrl.parse(value);
    }

    /** Whether a host is one of the app's placeholder hosts. */
    public static boolean isAppHost(String host) {
        return host != null && (host.equals("example") || host.endsWith(".example"));
    }

    /** The URL a request really goes to under the current setting. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl server = server();
        if (server == null || !isAppHost(url.host())) return url;
        return url.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = rewrite(request.url());
        if (target != request.url()) {
            request = request.newBuilder()
                    .url(target)
                    .header(ORIGINAL_HOST_HEADER, request.url().host())
                    .build();
        }
        return chain.proceed(request);
    }
}
