/*
 * Part of the stand-in for the app's backend (see BackendServer): small helpers over Gson's
 * JSON tree, and paging of lists.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Json {
    private Json() {
    }

    static String str(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return null;
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A stored time (milliseconds) as the text that the screens show. */
    static String date(JsonObject o, String name, String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date((long) num(o, name)));
    }

    static double num(JsonObject o, String name) {
        try {
            return o.get(name).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : null;
    }

    /** The item of the list whose member equals the value, or null. */
    static JsonObject find(JsonArray list, String member, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), member))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean remove(JsonArray list, String member, String value) {
        JsonObject found = find(list, member, value);
        return found != null && list.remove(found);
    }

    /** Copies the members of from into to. */
    static JsonObject merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> m : from.entrySet()) to.add(m.getKey(), m.getValue());
        return to;
    }

    static boolean contains(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && text.contains(keyword));
    }

    /**
     * One page of the list. nextPage counts pages from 1 (0 is the first page too); a value that
     * is a multiple of pageSize and at least pageSize is taken as a row offset, the form in which
     * the app's refresh handlers send the count of rows they hold.
     */
    static JsonArray page(JsonArray all, int nextPage, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        int from;
        if (nextPage >= pageSize && pageSize > 1 && nextPage % pageSize == 0) {
            from = nextPage;
        } else {
            from = (Math.max(nextPage, 1) - 1) * pageSize;
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + pageSize; i++) out.add(all.get(i));
        return out;
    }

    /** {"content": list} — the page wrapper that BasePageResponse, ArticleList and the others read. */
    static JsonObject content(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("content", list);
        return o;
    }

    static JsonObject of(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
