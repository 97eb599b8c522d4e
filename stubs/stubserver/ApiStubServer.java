// Stand-in for the app's HTTP API server (not the real server): serves the routes of
// com.belnovik.libcore.network.JalsaLixAppNewApi on 127.0.0.1 with the {code, msg, data} envelope the app parses,
// the presigned part uploads (PUT <base>upload/<uploadId>/<part>, answering an ETag), the files it hands out and
// the web pages its content links (<base>pages/<name>).
// The app's base URL is this server's baseUrl(); every API path carries its own v1/ or v2/ segment.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStubServer {
    /** Result codes: success, the token-expired code TokenInterceptor refreshes on, and the app's error codes. */
    static final int OK = 200, TOKEN_EXPIRED = -3, BAD_REQUEST = 400, WRONG_PASSWORD = -1, USER_NOT_EXIST = 1000,
            INACTIVATED = 1001, REGISTERED = 1002, INVITE_NOT_EXIST = 1003, INFO_ERROR = 1005, CODE_EXPIRED = 1006,
            CODE_FAILED = 1007, PASSWORD_INVALID = 1008, QUIZ_NOT_DONE = 2001, QUIZ_COUPON_TAKEN = 2000, REDEEM_INVALID = 2003,
            THIRD_PARTY_LINKED = 2010, THIRD_PARTY_USED = 2011, APPLE_USED = 2012, NAME_EXIST = 3001, VIP_EXPIRED = 3005,
            GUEST_UPLOADED = 3008, MODEL_NOT_READY = 3009, PARTS_MISSING = 3011, MODEL_NOT_FOUND = 3012,
            TASK_LIMIT = 3014, NO_COUPON = 4006, ORDER_ERROR = 4007, NERF_NAME_EXIST = 50001, AI_LIMIT = 5001;

    /** A finished mesh as the reconstruction hands it out and the app's viewer reads it: v, vt, vn, f v/vt/vn. */
    public static final byte[] MESH_OBJ = ("v 0 0 0\nv 1 0 0\nv 0 1 0\nvt 0 0\nvt 1 0\nvt 0 1\nvn 0 0 1\n"
            + "f 1/1/1 2/2/1 3/3/1\n").getBytes(StandardCharsets.UTF_8);

    /**
     * False in the program: every store verification answers unpaid, like the billing stand-in. Nothing here sets it;
     * only test code in this package may, to make purchases and subscriptions verify as paid.
     */
    static volatile boolean paid;

    static boolean paid() { return paid; }

    interface Route { Object handle(Req r); }

    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static ApiError err(int code, String msg) { return new ApiError(code, msg); }

    /** One API call: query parameters, the body (JSON, form or multipart), a {path} value and the caller. */
    static final class Req {
        final Map<String, String> q;
        final JsonObject b;
        final JsonElement raw;
        final String var, token;
        final Store.User user;

        Req(Map<String, String> q, JsonElement raw, String var, String token, Store.User user) {
            this.q = q;
            this.raw = raw;
            this.b = raw != null && raw.isJsonObject() ? raw.getAsJsonObject() : new JsonObject();
            this.var = var;
            this.token = token;
            this.user = user;
        }

        String s(String k) {
            String v = q.get(k);
            if (v != null) return v;
            JsonElement e = b.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String k, String def) { String v = s(k); return v == null ? def : v; }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw err(BAD_REQUEST, k + " is required");
            return v;
        }

        double d(String k, double def) {
            try { String v = s(k); return v == null || v.isEmpty() ? def : Double.parseDouble(v); }
            catch (NumberFormatException e) { return def; }
        }

        int i(String k, int def) { return (int) d(k, def); }

        long l(String k, long def) { return (long) d(k, def); }

        boolean bool(String k) { String v = s(k); return "true".equalsIgnoreCase(v) || "1".equals(v); }

        /** An array value, also when a client wrote it as JSON text or as a wrapped org.json array. */
        JsonArray arr(String k) {
            JsonElement e = b.get(k);
            if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
            while (e != null && e.isJsonObject()) e = e.getAsJsonObject().has("values")
                    ? e.getAsJsonObject().get("values") : e.getAsJsonObject().get("myArrayList");
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        List<String> strings(String k) {
            List<String> out = new ArrayList<>();
            for (JsonElement e : arr(k)) out.add(e.getAsString());
            return out;
        }
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

    private ApiStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(baseUrl());
        AccountRoutes.register(this);
        ModelRoutes.register(this);
        ShopRoutes.register(this);
        ContentRoutes.register(this);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public static ApiStubServer start(int port) {
        try { return new ApiStubServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app's API client must use, e.g. "http://127.0.0.1:18089/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Test hook: the last verification code "sent" to this address, or null. */
    public String lastEmailCode(String email) {
        synchronized (store) {
            Store.Code c = store.codes.get(email.trim().toLowerCase());
            return c == null ? null : c.code;
        }
    }

    /** Test hook: the texts of the e-mails "sent" to this address (codes, export links), oldest first. */
    public List<String> emailsTo(String email) {
        synchronized (store) { return new ArrayList<>(store.outbox.getOrDefault(email.trim().toLowerCase(), List.of())); }
    }

    /** Test hook: the push token the app last sent for this account ("" when none). */
    public String deviceToken(String email) {
        synchronized (store) { return store.byEmail(email).deviceToken; }
    }

    /** Test hook: a redeem code worth the given days of premium, usable once. */
    public void addRedeemCode(String code, int days) {
        synchronized (store) { store.redeemCodes.put(code, days); }
    }

    /**
     * Test hook standing in for the reconstruction: ends a queued model or 3DGS task. A non-null result becomes the
     * model file (served at modelUrl and as the export); null marks the task failed with code 7000 (one of the
     * reasons 7000-7003 the app shows). A pending retopology ends too.
     */
    public void completeTask(String serializeOrTaskId, byte[] result) {
        synchronized (store) {
            Store.Model m = store.models.get(serializeOrTaskId);
            if (m == null) throw new IllegalArgumentException("no task " + serializeOrTaskId);
            m.status = result != null ? Store.SUCCESS : Store.FAILED;
            m.errorCode = result != null ? "" : "7000";
            if (m.topologyStatus == Store.PROCESSING) m.topologyStatus = m.status;
            if (result != null) store.files.put(m.id + "/model", result);
            m.updated = System.currentTimeMillis();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        System.out.println("API stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    void on(String method, String path, Route r) { routes.put(method + " " + path, r); }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("upload/") && method.equals("PUT")) upload(ex, path, body);
            else if (path.startsWith("files/") && method.equals("GET")) file(ex, path.substring(6));
            else if (path.startsWith("pages/") && method.equals("GET")) file(ex, path);
            else api(ex, method, path, body);
        }
    }

    private void upload(HttpExchange ex, String path, byte[] body) throws IOException {
        String[] p = path.split("/");
        int part = p.length == 3 && p[2].matches("\\d{1,5}") ? Integer.parseInt(p[2]) : 0;
        synchronized (store) {
            Store.Model m = p.length == 3 ? store.uploads.get(p[1]) : null;
            if (m == null || part < 1 || part > m.totalParts) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            m.parts.put(part, body);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        ex.sendResponseHeaders(200, -1);
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (store) { data = store.files.get(name); }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-?\\d*") ? Integer.parseInt(range.replaceAll("bytes=(\\d+).*", "$1")) : 0;
        from = Math.min(from, data.length);
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        ex.sendResponseHeaders(from > 0 ? 206 : 200, data.length - from == 0 ? -1 : data.length - from);
        try (OutputStream out = ex.getResponseBody()) { out.write(data, from, data.length - from); }
    }

    private void api(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        Route route = routes.get(method + " " + path);
        String var = null;
        int slash = path.lastIndexOf('/');
        if (route == null && slash > 0) {
            route = routes.get(method + " " + path.substring(0, slash) + "/{}");
            var = URLDecoder.decode(path.substring(slash + 1), StandardCharsets.UTF_8);
        }
        int status = 200, code = OK;
        String msg = "success";
        Object data = null;
        if (route == null) {
            status = 404;
            code = 404;
            msg = "no route " + method + " " + path;
        } else {
            String token = ex.getRequestHeaders().getFirst("token");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null && auth != null) token = auth.replaceFirst("^Bearer ", "");
            try {
                synchronized (store) {
                    Store.User user = store.byToken(token);
                    boolean open = path.contains("open/") || path.startsWith("api/external/") || path.startsWith("test_helper/");
                    if (user == null && !open) throw err(TOKEN_EXPIRED, "token expired");
                    data = route.handle(new Req(query(ex.getRequestURI().getRawQuery()),
                            body(ex.getRequestHeaders().getFirst("Content-Type"), body), var, token, user));
                }
            } catch (ApiError e) {
                code = e.code;
                msg = e.getMessage();
            } catch (RuntimeException e) {
                code = BAD_REQUEST;
                msg = String.valueOf(e);
            }
        }
        Map<String, Object> envelope = Store.map("code", code, "msg", msg, "data", data);
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** JSON bodies are parsed as they are; form and multipart fields become a JSON object of strings. */
    private static JsonElement body(String type, byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        if (text.startsWith("{") || text.startsWith("[")) return JsonParser.parseString(text);
        JsonObject o = new JsonObject();
        if (type != null && type.contains("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                String name = part.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
                if (split > 0 && !name.equals(part)) o.addProperty(name, part.substring(split + 4).replaceAll("\r\n$", ""));
            }
        } else {
            query(text).forEach(o::addProperty);
        }
        return o;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page in the PageData / PageOffcialModelData shape: records, current, pages, total, size. */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), num = Math.max(1, r.i("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size);
        return Store.map("records", new ArrayList<>(all.subList(from, to)), "current", num,
                "pages", (all.size() + size - 1) / size, "total", all.size(), "size", size, "orders", List.of(),
                "optimizeCountSql", true, "hitCount", false, "searchCount", true);
    }

    /** The e-mail held in a third-party id token: a JWT's "email" claim, or the token itself when it is an address. */
    static String[] identity(String idToken) {
        String[] jwt = idToken.split("\\.");
        if (jwt.length == 3) {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            String email = claims.has("email") ? claims.get("email").getAsString() : "";
            return new String[]{claims.has("sub") ? claims.get("sub").getAsString() : email, email};
        }
        if (idToken.contains("@")) return new String[]{idToken, idToken};
        throw err(BAD_REQUEST, "unreadable id token");
    }
}
