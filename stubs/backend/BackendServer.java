package backend;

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
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in of the app's backend, for local runs and tests. It is not the real server: it keeps
 * everything in memory, starts from the seed data in {@link Seed} and listens on 127.0.0.1 only.
 * <p>
 * It answers the three kinds of call the app makes, all on one port:
 * the entrance calls ({@code /talkee/entrance?parameter=<json>}, GET or POST, picked by the JSON's
 * FuncTag), the restful calls (GET or POST by path, parameters from the query, the form body and
 * the headers) and the pay library's {@code s0?params=<json>} (with its Alipay plugin check
 * {@code x.htm}). It also takes the OSS upload PUT
 * and serves back what was stored, and it serves the small generated downloads (images, zips,
 * audio, web pages) whose URLs it hands out. Replies are JSON in the shape the app's beans read.
 * A call it does not know is logged on stderr and answered with {@link #fail(String)}.
 * <p>
 * Run: {@code mvn -B -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.args=8080}.
 * In tests: {@link #start(int)} (0 = any free port), {@link #getPort()}, {@link #stop()}.
 */
public class BackendServer {

    /** The code every caller takes as success. */
    public static final String OK = "00000000";
    /** Code of the generic failure envelope (unknown call, request that cannot be read). */
    public static final String UNKNOWN = "99999999";

    /** One handler: reads the request, returns a JSON-able object (a Map) or a {@link Raw}. */
    interface Call {
        Object run(Req r) throws Exception;
    }

    /** A reply that is not JSON (a file). */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Call> ENTRANCE = new HashMap<String, Call>();
    private static final Map<String, Call> PATHS = new HashMap<String, Call>();
    private static final Map<String, Call> PREFIXES = new LinkedHashMap<String, Call>();

    private static HttpServer server;
    private static Store store;

    static {
        AccountCalls.register();
        LessonCalls.register();
        HomeCalls.register();
        GrowthCalls.register();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + getPort()
                + " (seeded parent " + Seed.PHONE + " / " + Seed.PASSWORD + ", SMS code " + Store.SMS_CODE + ")");
    }

    /** Starts the server on 127.0.0.1 with fresh seed data; port 0 takes any free port. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            stop();
        }
        store = Seed.build(System.currentTimeMillis());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    /** Drops what earlier requests stored: fresh seed data, as at start. */
    public static synchronized void reset() {
        store = Seed.build(System.currentTimeMillis());
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The port the running server listens on. */
    public static synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The state of the running server (tests may read it). */
    public static Store store() {
        return store;
    }

    static void entrance(String funcTag, Call call) {
        ENTRANCE.put(funcTag, call);
    }

    static void path(String path, Call call) {
        PATHS.put(trimSlash(path), call);
    }

    /** Paths that carry an id after a fixed part, e.g. /classroom/lesson/{periodId}. */
    static void prefix(String prefix, Call call) {
        PREFIXES.put(prefix, call);
    }

    // ---- envelopes -------------------------------------------------------------------------

    /** The success envelope (both families: TagCode and code/success) plus the given key/values. */
    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("TagCode", OK);
        m.put("code", OK);
        m.put("success", true);
        return put(m, kv);
    }

    /** The success envelope plus the given fields. */
    static Map<String, Object> ok(Map<String, Object> fields) {
        Map<String, Object> m = ok();
        m.putAll(fields);
        return m;
    }

    /** The failure envelope with the given code in both families. */
    static Map<String, Object> fail(String code, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("TagCode", code);
        m.put("code", code);
        m.put("success", false);
        m.put("errorMsg", "error " + code);
        return put(m, kv);
    }

    /** A plain JSON object from key/value pairs (null values are left out). */
    static Map<String, Object> obj(Object... kv) {
        return put(new LinkedHashMap<String, Object>(), kv);
    }

    private static Map<String, Object> put(Map<String, Object> m, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<Object>(Arrays.asList(items));
    }

    /** Page pageNum (from 1) of pageSize items; pageSize <= 0 gives everything. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    // ---- request handling --------------------------------------------------------------------

    private static void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            System.err.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + e);
            reply = fail(UNKNOWN);
        }
        byte[] bytes;
        String type;
        if (reply instanceof Raw) {
            bytes = ((Raw) reply).bytes;
            type = ((Raw) reply).type;
        } else {
            bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = "HEAD".equals(ex.getRequestMethod()) || bytes.length == 0;
        ex.sendResponseHeaders(200, empty ? -1 : bytes.length);
        if (!empty) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
        }
        ex.close();
    }

    private static Object dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        byte[] body = readAll(ex.getRequestBody());
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
        Req r = new Req(store, method, path, base);
        synchronized (store) {
            if ("PUT".equals(method)) {
                // the OSS upload: the object is kept under its path and served back by GET
                store.uploads.put(path, body);
                ex.getResponseHeaders().set("ETag", "\"" + Downloads.md5(body) + "\"");
                return new Raw(new byte[0], "text/plain");
            }
            if (path.endsWith("/entrance")) {
                String raw = rawValue(rawQuery, "parameter");
                if (raw == null && body.length > 0) {
                    raw = rawValue(new String(body, StandardCharsets.UTF_8), "parameter");
                }
                JsonObject json = raw == null ? null : decodeJson(raw);
                if (json == null) {
                    return unknown(method, path, rawQuery, "entrance call without a readable parameter");
                }
                r.read(json);
                Call call = ENTRANCE.get(r.str("FuncTag"));
                return call != null ? call.run(r) : unknown(method, path, "FuncTag " + r.str("FuncTag"), json.toString());
            }
            if (path.endsWith("/s0")) {
                // the pay library: GET {charge api}s0?params=<json>
                String raw = rawValue(rawQuery, "params");
                JsonObject json = raw == null ? null : decodeJson(raw);
                if (json == null) {
                    return unknown(method, path, rawQuery, "pay call without readable params");
                }
                r.read(json);
                return HomeCalls.payOrder(r);
            }
            if (path.endsWith("/x.htm")) {
                // the Alipay plugin server: POST of a JSON update check
                JsonObject json = decodeJson(new String(body, StandardCharsets.UTF_8));
                if (json == null) {
                    return unknown(method, path, rawQuery, "plugin check without a readable body");
                }
                return HomeCalls.alipayPlugin(r, json);
            }
            // restful: headers first, then the query, then the form body, each overriding the last
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    r.header(h.getKey(), h.getValue().get(0));
                }
            }
            r.readForm(rawQuery, false);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (contentType == null || contentType.contains("form"))) {
                r.readForm(new String(body, StandardCharsets.UTF_8), true);
            }
            Call call = PATHS.get(trimSlash(path));
            if (call == null) {
                for (Map.Entry<String, Call> p : PREFIXES.entrySet()) {
                    if (path.startsWith(p.getKey())) {
                        r.tail = path.substring(p.getKey().length());
                        call = p.getValue();
                        break;
                    }
                }
            }
            if (call != null) {
                return call.run(r);
            }
            if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] stored = store.uploads.get(path);
                if (stored != null) {
                    return new Raw(stored, Downloads.type(path));
                }
                if (path.startsWith(Downloads.ROOT)) {
                    return Downloads.serve(path.substring(Downloads.ROOT.length()), rawQuery);
                }
                if (Downloads.isPage(path)) {
                    return new Raw(Downloads.html(path.length() > 1 ? path.substring(1) : "whiteboard", rawQuery),
                            "text/html; charset=UTF-8");
                }
            }
            return unknown(method, path, rawQuery, body.length > 0 ? new String(body, StandardCharsets.UTF_8) : "");
        }
    }

    private static Object unknown(String method, String path, String what, String detail) {
        System.err.println("backend: unknown call " + method + " " + path + " " + (what == null ? "" : what)
                + (detail == null || detail.isEmpty() ? "" : " " + detail));
        return fail(UNKNOWN);
    }

    private static String trimSlash(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The raw text after "name=" in a query or form body. Everything up to the end is taken,
     * because the JSON of an entrance call may hold a raw '&'.
     */
    static String rawValue(String query, String name) {
        if (query == null) {
            return null;
        }
        String key = name + "=";
        int at = query.startsWith(key) ? 0 : query.indexOf("&" + key);
        if (at < 0) {
            return null;
        }
        return query.substring(at == 0 ? key.length() : at + 1 + key.length());
    }

    /**
     * Reads the JSON of an entrance or pay call however it was encoded: as it is, percent-decoded
     * (a literal '+' kept, since a Base64 password may hold one), form-decoded ('+' = space),
     * twice decoded, or cut at the first '&'. A '%2B' in the text means '+' was encoded, so a
     * literal '+' then stands for a space and form decoding is tried first.
     */
    static JsonObject decodeJson(String raw) {
        List<String> tries = new ArrayList<String>();
        boolean plusIsSpace = raw.contains("%2B") || raw.contains("%2b");
        tries.add(raw);
        tries.add(decode(raw, plusIsSpace));
        tries.add(decode(raw, !plusIsSpace));
        tries.add(decode(decode(raw, plusIsSpace), false));
        int amp = raw.indexOf('&');
        if (amp > 0) {
            tries.add(decode(raw.substring(0, amp), plusIsSpace));
        }
        for (String t : tries) {
            if (t == null || !t.trim().startsWith("{")) {
                continue;
            }
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** Percent-decodes UTF-8 text; null when it is not valid percent-encoding. */
    static String decode(String s, boolean plusIsSpace) {
        if (s == null) {
            return null;
        }
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
