/*
 * Stand-in for the app's remote servers (they can't be had here): a small HTTP server on 127.0.0.1,
 * JDK only, answering from its own in-memory data. It serves the ad-config endpoint that AdsManager
 * pulls (GET /advChannelConfig/findJson?appId=&channel=&version=); the operator's console stores a
 * channel's config with a POST of the config text to the same path. Other servers' endpoints join
 * here with their own contexts. Start it with StubServer.start(); url() is what the app's server
 * settings point at.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    public static final String AD_CONFIG_PATH = "/advChannelConfig/findJson";

    /** What a channel without a stored config gets: TopOn ads, the splash on every launch. */
    static final String DEFAULT_AD_CONFIG =
            "{\"adsKey\":\"topon\",\"showAds\":true,\"types\":{\"os\":{\"enabled\":true,\"startNum\":1,\"intervalNum\":0}}}";

    private final HttpServer server;
    private final Map<String, String> adConfigs = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(AD_CONFIG_PATH, this::adConfig);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    /** The server's base address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void adConfig(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String key = query.get("appId") + "/" + query.get("channel");
        if ("POST".equals(exchange.getRequestMethod())) {
            adConfigs.put(key, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange, 200, "{\"code\":0}");
        } else if (query.get("appId") == null) {
            answer(exchange, 400, "{\"code\":400,\"msg\":\"appId missing\"}");
        } else {
            answer(exchange, 200, adConfigs.getOrDefault(key, DEFAULT_AD_CONFIG));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
