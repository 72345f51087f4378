// Stand-in for the app's backend server (the real one can't be had here): a small HTTP server on
// 127.0.0.1 that answers index.php calls the way the app builds them (see http/Encryption,
// EncryptionApi, PostApi), checks the signature, and dispatches to registered routes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Written in seed data / replies, replaced by "http://<host the client used>/" on the way out. */
    public static final String BASE = "{base}";
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static StubServer running;

    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final Store store = new Store();
    private final HttpServer server;
    private final ExecutorService pool;
    private final String baseUrl;

    /** Starts the server on a free loopback port, or returns the one already running in this JVM. */
    public static synchronized StubServer start() { return start(0); }

    /** As start(), on the given port (0 = any free port); ignored if one is already running. */
    public static synchronized StubServer start(int port) {
        if (running == null) running = new StubServer(port);
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private StubServer(int port) {
        registerRoutes(this);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        // started from a daemon thread so its dispatcher thread is a daemon too: a test JVM can exit
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Every route class registers here; later route files add their line. */
    private static void registerRoutes(StubServer s) {
        CoreRoutes.register(s);
        DesignRoutes.register(s);
        FashionRoutes.register(s);
        AccountRoutes.register(s);
        PersonalRoutes.register(s); // after AccountRoutes: its User/saveInfo (also files, district ids) replaces theirs
        JobsRoutes.register(s);
        ChatRoutes.register(s); // last: its comment routes are DesignRoutes' plus the chat's talks to a user (touser_id)
    }

    /** Stops this server; the next start() makes a fresh one (with fresh seed data). */
    public void stop() {
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
        server.stop(0);
        pool.shutdownNow();
    }

    public String baseUrl() { return baseUrl; }

    public Store store() { return store; }

    /** The verification code last issued by TradingPublic/getCodeNew for phone (null if none). */
    public String lastCode(String phone) { return store.code(phone); }

    /** Adds or replaces the handler for "Ctl/action" (case-insensitive, "Api/" and leading "/" optional). */
    public void route(String key, Route r) { routes.put(key(key), r); }

    public static String key(String s) {
        String k = s.trim().replaceAll("^/+", "").toLowerCase(Locale.ROOT);
        return k.startsWith("api/") ? k.substring(4) : k;
    }

    // ---- reply helpers -------------------------------------------------------------------

    public static JsonObject fail(String info) { return reply(0, info); }

    public static JsonObject ok(String info) { return reply(1, info); }

    /** status 1, info "ok", and key = value (a JsonElement or anything Gson serialises). */
    public static JsonObject ok(String key, Object value) {
        JsonObject o = reply(1, "ok");
        o.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    private static JsonObject reply(int status, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        return o;
    }

    /** SHA-1 (lowercase hex) of the sorted chars of timestamp + "szw", as http/Encryption does. */
    public static String signal(String timestamp) {
        char[] c = (timestamp + "szw").toCharArray();
        Arrays.sort(c);
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(new String(c).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP handling -------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isEmpty() ? baseUrl : "http://" + host + "/";
            if (path.startsWith("/img/")) {
                byte[] f = store.file(path.substring(5));
                send(ex, 200, "image/png", f != null ? f : PNG);
                return;
            }
            String json;
            if (path.equals("/") || path.endsWith("/index.php")) {
                json = call(ex, base);
            } else {
                json = GSON.toJson(fail("not found: " + path));
            }
            send(ex, 200, "application/json; charset=utf-8", json.replace(BASE, base).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail("server error: " + t)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String call(HttpExchange ex, String base) throws IOException {
        Map<String, String> query = new java.util.LinkedHashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String s = query.get("s");
        if (s == null) return GSON.toJson(fail("missing s"));
        String[] seg = s.split("/", -1);
        int i = 0;
        while (i < seg.length && seg[i].isEmpty()) i++;
        if (i < seg.length && seg[i].equalsIgnoreCase("api")) i++;
        if (i + 1 >= seg.length) return GSON.toJson(fail("bad route: " + s));
        Request req = new Request(ex.getRequestMethod().toUpperCase(Locale.ROOT), key(seg[i] + "/" + seg[i + 1]), base);
        int end = seg.length;
        if (end - 6 >= i + 2 && seg[end - 6].equals("signal")) end -= 6; // the signature tail
        for (int j = i + 2; j < end; j += 2) {
            if (!seg[j].isEmpty()) req.params.put(seg[j], j + 1 < end ? seg[j + 1] : "");
        }
        for (int j = end; j + 1 < seg.length; j += 2) req.params.put(seg[j], seg[j + 1]);
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getKey().equals("s")) req.params.put(e.getKey(), e.getValue());
        }
        byte[] body = readAll(ex.getRequestBody());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        ctype = ctype == null ? "" : ctype;
        if (ctype.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(body, ctype, req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        if (!Boolean.getBoolean("stubserver.quiet")) System.out.println("[stubserver] " + req);

        String ts = req.param("timestamp"), sig = req.param("signal");
        if (ts == null || sig == null || !ts.matches("\\d+") || !sig.equals(signal(ts))) {
            return GSON.toJson(fail("签名错误"));
        }
        Route r = routes.get(req.route());
        if (r == null) return GSON.toJson(fail("接口不存在: " + req.route()));
        synchronized (store) { // one handler at a time; serialise before anyone can change the rows
            JsonObject out;
            try {
                Object o = r.handle(req, store);
                out = o == null ? new JsonObject()
                        : o instanceof JsonObject ? (JsonObject) o : GSON.toJsonTree(o).getAsJsonObject();
                if (!out.has("status")) out.addProperty("status", 1);
                if (!out.has("info")) out.addProperty("info", "ok");
            } catch (Exception e) {
                e.printStackTrace();
                out = fail("error: " + e);
            }
            return GSON.toJson(out);
        }
    }

    private static void send(HttpExchange ex, int code, String ctype, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", ctype);
        ex.sendResponseHeaders(code, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String ctype, Request req) {
        Matcher bm = BOUNDARY.matcher(ctype);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, crlf2, start);
            int end = next - 2; // CRLF before the next delimiter
            pos = next;
            if (hdrEnd < 0 || hdrEnd + 4 > end) continue;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, end);
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line);
                    if (m.find()) name = m.group(1);
                    m = FILENAME.matcher(line);
                    if (m.find()) filename = m.group(1);
                } else if (low.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name == null) continue;
            if (filename != null) {
                req.files.put(name, new Request.Upload(name, filename, type, content));
            } else {
                req.params.put(name, unquote(new String(content, StandardCharsets.UTF_8)));
            }
        }
    }

    /** Parts converted by Retrofit's Gson converter arrive as JSON ("\"text\""); plain text stays. */
    private static String unquote(String v) {
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            try {
                return new JsonParser().parse(v).getAsString();
            } catch (RuntimeException ignored) {
                // not a JSON string after all
            }
        }
        return v;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
