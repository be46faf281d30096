// Replaces the app's REST server (local stand-in): a loopback HTTP server for AppConfig.REQUEST_ADDS.
package com.zenvira.bakingshop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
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
 * (GET with a query string works too) and always answer HTTP 200 with {code, message, data}.
 * GET also serves /img/*.png placeholders, /captcha/&lt;id&gt;.png, /upload/... (avatars and feedback
 * photos), /page/&lt;name&gt;.html, /app/explain.html?type=1|2 and /video/&lt;id&gt;.mp4.
 *
 * <p>Start: {@code java -cp <classes>:<resources>:gson-2.10.1.jar com.zenvira.bakingshop.server.BakingServer [port]}
 */
public final class BakingServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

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

    public int port() {
        return http.getAddress().getPort();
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
        String p = args.length > 0 ? args[0] : System.getProperty("bakingserver.port", System.getProperty("port", "8080"));
        BakingServer server = start(Integer.parseInt(p.trim()));
        System.out.println("Baking server running at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method) || "HEAD".equals(method)) {
                if (serveStatic(ex, path)) {
                    return;
                }
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(method)) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            JsonObject result;
            try {
                result = api.handle(path, params, ex.getRequestHeaders().getFirst("token"));
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = BakingApi.envelope("9999", "服务器开小差了，请稍后再试", JsonNull.INSTANCE);
            }
            System.out.println(method + " " + path + " -> " + result.get("code").getAsString());
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        }
    }

    private boolean serveStatic(HttpExchange ex, String path) throws IOException {
        if (path.equals("/") || path.equals("/index.html")) {
            send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Baking server</title></head>"
                    + "<body><p>Local baking server is running.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", Images.placeholder(path));
        } else if (path.startsWith("/captcha/") && path.endsWith(".png")) {
            String code = api.captchaCode(path.substring(9, path.length() - 4));
            if (code == null) {
                send(ex, 404, "text/plain; charset=utf-8", "captcha expired".getBytes(StandardCharsets.UTF_8));
            } else {
                ex.getResponseHeaders().set("Cache-Control", "no-store");
                send(ex, 200, "image/png", Images.captcha(code));
            }
        } else if (path.startsWith("/upload/")) {
            byte[] data = api.upload(path);
            String ext = path.substring(path.lastIndexOf('.') + 1);
            send(ex, data == null ? 404 : 200, data == null ? "text/plain" : "image/" + (ext.equals("jpg") ? "jpeg" : ext),
                    data == null ? "not found".getBytes(StandardCharsets.UTF_8) : data);
        } else if ((path.startsWith("/page/") && path.endsWith(".html")) || path.equals("/app/explain.html")) {
            // /app/explain.html?type=1 (privacy) or type=2 (agreement) mirrors the app's policy-page links.
            String name = path.startsWith("/page/") ? path.substring(6, path.length() - 5)
                    : String.valueOf(ex.getRequestURI().getRawQuery()).matches("(.*&)?type=1(&.*)?") ? "privacy" : "agreement";
            String html = api.page(name);
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                    (html == null ? "<html><body>404</body></html>" : html).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/video/")) {
            // Stand-in for the VOD play_url: the app plays through vod_id/play_auth and ignores it.
            send(ex, 200, "video/mp4", new byte[0]);
        } else {
            return false;
        }
        return true;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }
}
