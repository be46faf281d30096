// Replaces the app's REST server (local stand-in): a loopback HTTP server for AppConfig.REQUEST_ADDS.
package com.zenvira.bakingshop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local replacement for the app's REST server. API calls are form POSTs to {@code baseUrl() + path}
 * and always answer HTTP 200 with {code, message, data}.
 * GET serves /img/*.png placeholders, /captcha/&lt;id&gt;.png, /upload/... (avatars and feedback
 * photos) and /page/&lt;name&gt;.html.
 *
 * <p>Start: see the README (main listens on -Dbakingserver.port, default 8080).
 */
public final class BakingServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final BakingApi api;

    private BakingServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new BakingApi(base);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "baking-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh data on 127.0.0.1; port 0 picks any free port. */
    public static BakingServer start(int port) {
        try {
            return new BakingServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For example "http://127.0.0.1:12345", with no trailing slash. Use it as AppConfig.REQUEST_ADDS. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (any type), or null: what the user reads on the phone. */
    public String lastSmsCode(String phone) {
        return api.lastSmsCode(phone);
    }

    /** The code shown by the captcha picture of this id, or null when unknown, spent or expired. */
    public String captchaCode(String captchaId) {
        return api.captchaCode(captchaId);
    }

    /** Number of feedback entries kept by /userFeedBack. */
    public int feedbackCount() {
        return api.feedbackCount();
    }

    /** Whether a user with this phone exists (seeded, registered by SMS login, not cancelled). */
    public boolean hasUser(String phone) {
        return api.hasUser(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        BakingServer server = start(Integer.getInteger("bakingserver.port", 8080));
        System.out.println("Baking server running at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method)) {
                serveStatic(ex, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            JsonObject result = api.handle(path, params, ex.getRequestHeaders().getFirst("token"));
            System.out.println(method + " " + path + " -> " + result.get("code").getAsString());
            send(ex, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/img/")) {
            send(ex, "image/png", Images.placeholder(path));
        } else if (path.startsWith("/captcha/")) {
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            send(ex, "image/png", Images.captcha(api.captchaCode(path.substring(9, path.length() - 4))));
        } else if (path.startsWith("/upload/")) {
            send(ex, "image/jpeg", api.upload(path));
        } else {
            // /page/<name>.html
            send(ex, "text/html; charset=utf-8", api.page(path.substring(6, path.length() - 5)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
