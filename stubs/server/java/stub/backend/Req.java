/*
 * Part of the stand-in for the app's backend (see BackendServer): one request as the handlers
 * see it — path variables, query and form parameters, a JSON body, and the user that the
 * token_id header names.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class Req {
    final String method;
    final String path;
    final Map<String, String> vars;
    final Map<String, String> params = new HashMap<>();
    final byte[] body;
    final String contentType;
    private final String token;
    private final Store store;

    Req(HttpExchange ex, Map<String, String> vars, byte[] body, Store store) {
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getRawPath();
        this.vars = vars;
        this.body = body;
        this.store = store;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = type == null ? "" : type.toLowerCase();
        this.token = ex.getRequestHeaders().getFirst("token_id");
        parseParams(ex.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseParams(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseParams(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = BackendServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : BackendServer.decode(pair.substring(eq + 1));
            params.put(key, value);
        }
    }

    /** A path variable. */
    String var(String name) {
        return vars.get(name);
    }

    /** A query or form parameter, or the JSON body's member of that name; null if absent. */
    String param(String name) {
        String value = params.get(name);
        if (value == null) {
            JsonObject json = json();
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                value = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return value;
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /** A required parameter: answers 400 when it is missing or empty. */
    String need(String name) throws BackendServer.ApiError {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new BackendServer.ApiError(400, "PARAM_MISSING", "缺少参数 " + name);
        }
        return value.trim();
    }

    private JsonObject jsonCache;
    private boolean jsonParsed;

    /** The body as a JSON object, or null when it is not one. */
    JsonObject json() {
        if (!jsonParsed) {
            jsonParsed = true;
            try {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) jsonCache = new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
                jsonCache = null;
            }
        }
        return jsonCache;
    }

    /** The user whose token the request carries, or null. */
    Store.User userOrNull() {
        return store.userByToken(token);
    }

    /** The user whose token the request carries; answers 401 without a valid token. */
    Store.User user() throws BackendServer.ApiError {
        Store.User user = userOrNull();
        if (user == null) {
            throw new BackendServer.ApiError(401, "UNAUTHORIZED", "登录已失效，请重新登录");
        }
        return user;
    }
}
