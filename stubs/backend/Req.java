package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One request to the backend stand-in, with its parameters gathered in one map whatever way they
 * came: the fields of an entrance call's JSON, or a restful call's headers, query and form body.
 */
final class Req {
    final Store store;
    final String method;
    final String path;
    /** "http://host:port" as the request came in; the URLs handed out are built on it. */
    final String base;
    /** For a prefix route, the part of the path after the prefix (e.g. the period id). */
    String tail = "";
    private final Map<String, String> params = new HashMap<String, String>();
    /** Header names are matched without case (the server normalises their case). */
    private final Map<String, String> headers = new HashMap<String, String>();

    Req(Store store, String method, String path, String base) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.base = base;
    }

    void read(JsonObject json) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    void header(String name, String value) {
        headers.put(name.toLowerCase(), value);
    }

    /**
     * Reads k=v pairs of a query or form body, percent-decoded leniently. A query is built by
     * plain joining, so a '+' in it is a '+'; in a form body it is a space.
     */
    void readForm(String text, boolean plusIsSpace) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = BackendServer.decode(pair.substring(0, eq), plusIsSpace);
            String raw = pair.substring(eq + 1);
            String value = BackendServer.decode(raw, plusIsSpace);
            params.put(key == null ? pair.substring(0, eq) : key, value == null ? raw : value);
        }
    }

    /** A parameter as text, or null. */
    String str(String key) {
        String v = params.get(key);
        return v != null ? v : headers.get(key.toLowerCase());
    }

    String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    int num(String key, int def) {
        String v = str(key);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long lng(String key, long def) {
        String v = str(key);
        if (v == null) {
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The caller: the user whose token was sent, else the user with the sent userId (logged, as
     * the token did not match), else null.
     */
    Store.User user() {
        String token = str("token");
        Store.User byToken = token == null ? null : store.byToken(token);
        if (byToken != null) {
            return byToken;
        }
        Store.User byId = store.users.get(num("userId", 0));
        if (byId != null && token != null) {
            System.err.println("backend: " + path + " " + str("FuncTag", "") + ": token " + token
                    + " does not match user " + byId.id + "; answering for that user");
        }
        return byId;
    }

    String url(String file) {
        return base + Downloads.ROOT + file;
    }
}
