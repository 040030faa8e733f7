/*
 * Part of the stand-in for the app's backend (see BackendServer): the in-memory state. The seed
 * (seed.json) gives the shared content and the known users; everything the app saves goes into
 * the user records here and is what later calls return.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {

    /** One account and everything the server keeps for it. */
    static class User {
        final JsonObject account = new JsonObject();
        String passwordHash;
        String token;
        final JsonArray cars = new JsonArray();
        final JsonArray addresses = new JsonArray();
        final JsonArray coupons = new JsonArray();
        final JsonArray oilOrders = new JsonArray();
        final JsonArray oilCardGroups = new JsonArray();
        final JsonArray trafficOrders = new JsonArray();
        final JsonArray inspectionOrders = new JsonArray();
        final JsonArray giftOrders = new JsonArray();
        final JsonArray sendRecords = new JsonArray();
        final JsonArray history = new JsonArray();
        /** The push messages sent to the user (msgId ...) that the user has not deleted. */
        final JsonArray messages = new JsonArray();
        final Map<String, Boolean> likes = new HashMap<>();
        JsonObject license;
        JsonObject safeCard;

        String phone() {
            return Json.str(account, "phoneNumber");
        }
    }

    final JsonObject seed;
    /** "http://127.0.0.1:PORT/": "{{server}}" in seed strings (image and page links) stands for it. */
    final String serverUrl;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    /** Phone number -> the last SMS code issued to it; serial -> code for the safe-card SMS. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);

    Store(JsonObject seed, String serverUrl) {
        this.serverUrl = serverUrl;
        this.seed = (JsonObject) resolve(seed);
        for (JsonElement e : Json.arr(this.seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(Json.str(u, "phoneNumber"));
            while (user.coupons.size() > 0) user.coupons.remove(0); // seeded users list their own coupons
            for (Map.Entry<String, JsonElement> m : u.entrySet()) {
                JsonElement v = m.getValue();
                switch (m.getKey()) {
                    case "cars": user.cars.addAll(v.getAsJsonArray()); break;
                    case "addresses": user.addresses.addAll(v.getAsJsonArray()); break;
                    case "coupons": user.coupons.addAll(v.getAsJsonArray()); break;
                    case "oilOrders": user.oilOrders.addAll(v.getAsJsonArray()); break;
                    case "oilCardGroups": user.oilCardGroups.addAll(v.getAsJsonArray()); break;
                    case "trafficOrders": user.trafficOrders.addAll(v.getAsJsonArray()); break;
                    case "inspectionOrders": user.inspectionOrders.addAll(v.getAsJsonArray()); break;
                    case "giftOrders": user.giftOrders.addAll(v.getAsJsonArray()); break;
                    case "sendRecords": user.sendRecords.addAll(v.getAsJsonArray()); break;
                    case "messages": user.messages.addAll(v.getAsJsonArray()); break;
                    case "license": user.license = v.getAsJsonObject(); break;
                    case "safeCard": user.safeCard = v.getAsJsonObject(); break;
                    case "user": Json.merge(user.account.getAsJsonObject("user"), v.getAsJsonObject()); break;
                    default: user.account.add(m.getKey(), v);
                }
            }
            for (JsonElement car : user.cars) car.getAsJsonObject().addProperty("userId", Json.str(user.account, "userId"));
            user.account.addProperty("userVehicleProfileCount", user.cars.size());
            user.account.addProperty("userDriverLicenseProfileCount", user.license == null ? 0 : 1);
        }
    }

    /**
     * Turns "now", "now+30d", "now-2h", "now+15m" anywhere in the seed into epoch milliseconds,
     * and "{{server}}" in strings into this server's URL.
     */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), resolve(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TIME.matcher(e.getAsString());
            if (m.matches()) {
                long t = System.currentTimeMillis();
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(1));
                    long unit = m.group(2).equals("d") ? 86400000L : m.group(2).equals("h") ? 3600000L : 60000L;
                    t += n * unit;
                }
                return new JsonPrimitive(t);
            }
            if (e.getAsString().contains("{{server}}")) return new JsonPrimitive(e.getAsString().replace("{{server}}", serverUrl));
        }
        return e;
    }

    private static final Pattern TIME = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");

    synchronized String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    synchronized User user(String phone) {
        return usersByPhone.get(phone);
    }

    synchronized User newUser(String phone) {
        User user = new User();
        String id = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        user.account.addProperty("id", id);
        user.account.addProperty("userId", id);
        user.account.addProperty("account", phone);
        user.account.addProperty("phoneNumber", phone);
        user.account.addProperty("nickName", phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : phone);
        user.account.addProperty("headerImage", "");
        user.account.addProperty("status", 1);
        user.account.addProperty("regFrom", 2);
        user.account.addProperty("type", "1");
        user.account.addProperty("createTime", now);
        user.account.addProperty("updateTime", now);
        user.account.addProperty("userVehicleProfileCount", 0);
        user.account.addProperty("userDriverLicenseProfileCount", 0);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        profile.addProperty("name", "");
        profile.addProperty("sex", 0);
        profile.addProperty("address", "");
        profile.addProperty("status", 1);
        user.account.add("user", profile);
        for (JsonElement c : Json.arr(seed, "newUserCoupons")) {
            JsonObject coupon = c.getAsJsonObject().deepCopy();
            coupon.addProperty("id", newId("C"));
            user.coupons.add(coupon);
        }
        usersByPhone.put(phone, user);
        return user;
    }

    /** Logs the user in: a new token, stored on the account answer. */
    synchronized JsonObject login(User user) {
        if (user.token != null) usersByToken.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        user.account.addProperty("tk", user.token);
        user.account.addProperty("lastLoginTime", String.valueOf(System.currentTimeMillis()));
        return user.account.deepCopy();
    }

    synchronized void logout(User user) {
        if (user.token != null) usersByToken.remove(user.token);
        user.token = null;
        user.account.remove("tk");
    }

    synchronized List<User> users() {
        return new ArrayList<>(usersByPhone.values());
    }

    synchronized User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** Issues a 6-digit code for the key (a phone number or an SMS serial) and prints it as the phone would show it. */
    synchronized String issueSmsCode(String key, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(key, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks a code issued for the key; a right code is used up. */
    synchronized boolean checkSmsCode(String key, String code) {
        String issued = smsCodes.get(key);
        if (issued != null && issued.equals(code)) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    /** Seed items of a list whose member equals the value. */
    List<JsonObject> seedWhere(String list, String member, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(seed, list)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || value.equals(Json.str(o, member))) out.add(o);
        }
        return out;
    }
}
