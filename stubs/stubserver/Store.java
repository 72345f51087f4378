// Stand-in for the app's backend server (the real one can't be had here): its in-memory data,
// seeded from stubserver/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables (named lists of JSON rows, each with a string "id") and single objects (e.g.
 * "start_page"), as found in seed.json: a top-level array becomes a table, an object an object.
 * Rows returned are the live ones: change them to change the data, copy() them before adding
 * reply-only fields. Route handlers run one at a time (the server holds this store's lock).
 */
public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<String, List<JsonObject>>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<String, JsonObject>();
    private final Map<String, Integer> lastIds = new HashMap<String, Integer>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    public Store() { reset(); }

    /** Drops every change and reloads seed.json. */
    public synchronized void reset() {
        tables.clear();
        objects.clear();
        lastIds.clear();
        codes.clear();
        files.clear();
        for (Map.Entry<String, JsonElement> e : loadSeed().entrySet()) {
            if (e.getValue().isJsonObject()) {
                objects.put(e.getKey(), e.getValue().getAsJsonObject());
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement r : e.getValue().getAsJsonArray()) if (r.isJsonObject()) rows.add(r.getAsJsonObject());
            }
        }
    }

    private static JsonObject loadSeed() {
        try {
            InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
            if (in == null) in = new FileInputStream(new File("stubs/stubserver/seed.json"));
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubserver/seed.json not found", e);
        }
    }

    /** The live rows of a table (created empty if unknown). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) tables.put(name, t = new ArrayList<JsonObject>());
        return t;
    }

    /** A seeded single object (created empty if unknown). */
    public synchronized JsonObject object(String name) {
        JsonObject o = objects.get(name);
        if (o == null) objects.put(name, o = new JsonObject());
        return o;
    }

    /** First row whose key has the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject r : table(table)) if (str(r, key).equals(value)) return r;
        return null;
    }

    /** Rows whose key has the value, in table order (a new list of the live rows). */
    public synchronized List<JsonObject> findAll(String table, String key, String value) {
        return where(table, r -> str(r, key).equals(value));
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** Removes the matching rows; returns how many went. */
    public synchronized int remove(String table, Predicate<JsonObject> p) {
        int before = table(table).size();
        table(table).removeIf(p);
        return before - table(table).size();
    }

    /** A fresh id for the table: one above any id it ever held. */
    public synchronized String nextId(String table) {
        Integer last = lastIds.get(table);
        int max = last == null ? 0 : last;
        for (JsonObject r : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(str(r, "id")));
            } catch (NumberFormatException ignored) {
                // non-numeric ids don't count
            }
        }
        lastIds.put(table, max + 1);
        return String.valueOf(max + 1);
    }

    /** Appends the row, giving it a new "id" first if it has none; returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id") || str(row, "id").isEmpty()) row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    /** Verification codes issued by getCodeNew, by phone. */
    public synchronized void putCode(String phone, String code) { codes.put(phone, code); }

    public synchronized String code(String phone) { return codes.get(phone); }

    public synchronized void removeCode(String phone) { codes.remove(phone); }

    /** Keeps uploaded bytes; the server serves them at "{base}img/" + name. Returns that URL. */
    public synchronized String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return StubServer.BASE + "img/" + name;
    }

    public synchronized byte[] file(String name) { return files.get(name); }

    // ---- helpers -------------------------------------------------------------------------

    /** The value as text: "" if absent or null, the raw string for primitives, JSON otherwise. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonObject copy(JsonObject o) { return new JsonParser().parse(o.toString()).getAsJsonObject(); }

    /** Copies of the rows, as a JSON array. */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(copy(r));
        return a;
    }

    /** The page asked for by the request's page (from 1, default 1) and num (default 10). */
    public static <T> List<T> page(List<T> all, Request req) {
        return page(all, req.intParam("page", 1), req.intParam("num", 10));
    }

    public static <T> List<T> page(List<T> all, int page, int num) {
        if (page < 1) page = 1;
        if (num < 1) num = 10;
        long from = (long) (page - 1) * num;
        if (from >= all.size()) return new ArrayList<T>();
        return new ArrayList<T>(all.subList((int) from, (int) Math.min(all.size(), from + num)));
    }

    /** A copy of the rows, newest first: by createtime, then by the higher numeric id (the later one added). */
    public static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<JsonObject>(rows);
        out.sort((a, b) -> {
            int c = str(b, "createtime").compareTo(str(a, "createtime"));
            return c != 0 ? c : Long.compare(id(b), id(a));
        });
        return out;
    }

    private static long id(JsonObject row) {
        try {
            return Long.parseLong(str(row, "id"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
