// Stand-in for the app's backend server (the real one can't be had here): one parsed API request.
package stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A parsed call: route key, params (path pairs of s, form fields, multipart text parts) and files. */
public final class Request {
    /** One uploaded multipart part that carried a filename. */
    public static final class Upload {
        public final String name, filename, contentType;
        public final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method, route, baseUrl;
    final Map<String, String> params = new LinkedHashMap<String, String>();
    final Map<String, Upload> files = new LinkedHashMap<String, Upload>();

    Request(String method, String route, String baseUrl) {
        this.method = method;
        this.route = route;
        this.baseUrl = baseUrl;
    }

    /** "GET" or "POST". */
    public String method() { return method; }

    /** Normalised route key, e.g. "tradingpublic/login". */
    public String route() { return route; }

    /** "http://host:port/" as the client addressed this server (for building absolute image URLs). */
    public String baseUrl() { return baseUrl; }

    /** The value sent for key (may be ""), or null if the key was not sent. */
    public String param(String key) { return params.get(key); }

    /** The value for key, or def when it is absent or empty. */
    public String param(String key, String def) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The value for key as a number, or def when absent, empty or not a number. */
    public int intParam(String key, int def) {
        try {
            return Integer.parseInt(params.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public long longParam(String key, long def) {
        try {
            return Long.parseLong(params.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** All params in arrival order (including signal/timestamp/overTimeIvalStr). */
    public Map<String, String> params() { return Collections.unmodifiableMap(params); }

    /** Uploaded files by part name (e.g. "file", "file0".."fileN"), in arrival order. */
    public Map<String, Upload> files() { return Collections.unmodifiableMap(files); }

    public Upload file(String name) { return files.get(name); }

    @Override
    public String toString() { return method + " " + route + " " + params + (files.isEmpty() ? "" : " files=" + files.keySet()); }
}
