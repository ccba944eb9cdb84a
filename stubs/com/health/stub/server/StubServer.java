// Stand-in for the app's API server (not the real server): answers every route the client calls,
// on the JDK's HTTP server, with state in memory seeded from seed.json.
// Start alone: mvn -q -o compile exec:java -Dexec.mainClass=com.health.stub.server.StubServer [-Dexec.args=8089]
// Demo account: phone 13800000000, password 123456, pay password 123456.
package com.health.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Logger LOG = Logger.getLogger("stub-server");

    /** One route: returns the envelope's data (a JsonElement or anything Gson can write). */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: answered with HTTP 200 and the envelope {code, msg}. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final int requestedPort;
    private final List<String> prefixes;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private HttpServer http;
    Store store;

    /** Serves the routes under "api/" (the client's default prefix), "buss-api/" and the root. */
    public StubServer(int port) {
        this(port, "api/");
    }

    public StubServer(int port, String prefix) {
        this.requestedPort = port;
        this.prefixes = Arrays.asList(prefix.replaceAll("^/+", ""), "api/", "buss-api/");
        AccountRoutes.register(this);
        ContentRoutes.register(this);
        ShopRoutes.register(this);
        OrderRoutes.register(this);
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    public synchronized StubServer start() throws IOException {
        // The default executor runs every exchange on one thread, so the state needs no locking.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        store = new Store(rootUrl());
        http.createContext("/", this::serve);
        http.start();
        LOG.info("stub server on " + baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for AppConfig.HOST: http://127.0.0.1:PORT/api/ (with the configured prefix). */
    public String baseUrl() {
        return rootUrl() + prefixes.get(0);
    }

    String rootUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code the gateway stand-in "sent" to this phone, or null. */
    public String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/").replaceAll("^/", "");
        path = URLDecoder.decode(path, "UTF-8");
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            Req req = new Req(this, ex);
            while (true) {
                if (path.startsWith("img/")) {
                    send(ex, 200, "image/png", image(path));
                    return;
                }
                if (path.startsWith("h5/")) {
                    send(ex, 200, "text/html; charset=utf-8", store.page(path.substring(3)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Handler h = routes.get(path);
                int slash = path.lastIndexOf('/');
                if (h == null && slash > 0) {
                    h = routes.get(path.substring(0, slash + 1) + "*");
                    req.pathId = path.substring(slash + 1);
                }
                if (h != null) {
                    Object data = h.handle(req);
                    env.addProperty("code", "200");
                    env.addProperty("msg", "ok");
                    env.add("data", data == null ? JsonNull.INSTANCE
                            : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                    break;
                }
                String stripped = null;
                for (String p : prefixes) {
                    if (path.startsWith(p)) {
                        stripped = path.substring(p.length());
                        break;
                    }
                }
                if (stripped == null) {
                    status = 404;
                    throw new ApiError("404", "接口不存在");
                }
                path = stripped;
            }
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            LOG.log(Level.WARNING, "request " + path + " failed", e);
            env.addProperty("code", "500");
            env.addProperty("msg", "服务器错误");
        }
        ex.getResponseHeaders().add("Cache-Control", "no-store");
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small solid-colour PNG, the colour taken from the file name. */
    private byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    /** The query string and the form body of one request, with the token header and the path id. */
    static final class Req {
        final StubServer server;
        final Map<String, String> params = new LinkedHashMap<>();
        final String token;
        String pathId;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
            String t = ex.getRequestHeaders().getFirst("token");
            token = t == null ? "" : t.trim();
        }

        private void parse(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** A required text parameter; empty gets code 400 with msg. */
        String need(String key, String msg) {
            String v = str(key);
            if (v.isEmpty()) {
                throw new ApiError("400", msg);
            }
            return v;
        }

        double num(String key) {
            String v = str(key);
            try {
                return v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError("400", "参数格式错误：" + key);
            }
        }

        long id(String key) {
            return (long) num(key);
        }

        /** The path id of "x/y/{id}" routes (the duplicate query id is ignored). */
        long pathId() {
            try {
                return Long.parseLong(pathId);
            } catch (NumberFormatException e) {
                throw new ApiError("404", "内容不存在");
            }
        }

        /** The user the token header names; code 401 when it is missing or unknown. */
        JsonObject user() {
            JsonObject u = server.store.userByToken(token);
            if (u == null) {
                throw new ApiError("401", "请先登录");
            }
            return u;
        }

        /** One page of a list, in the {items, page, limit, totalCount, totalPage} shape. */
        JsonObject page(List<? extends JsonElement> all) {
            int page = Math.max(1, (int) num("page"));
            int limit = (int) num("limit");
            if (limit <= 0) {
                limit = 10;
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                items.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.addProperty("page", page);
            o.addProperty("limit", limit);
            o.addProperty("totalCount", all.size());
            o.addProperty("totalPage", (all.size() + limit - 1) / limit);
            return o;
        }
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
    }
}
