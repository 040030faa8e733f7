/*
 * Part of the stand-in for the app's backend (see BackendServer): the account (SMS code, login
 * by code or password, register, set password, logout, profile edits, portrait upload, message
 * delete) and the user's cars, violations, driver licence, safe card and inspection orders.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.backend.BackendServer.ApiError;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static final String W = "/wechat_access/";
    private static final int MAX_CARS = 3;

    static void register(final BackendServer s, final Store store) {
        final JsonObject seed = store.seed;
        final Map<String, byte[]> files = new ConcurrentHashMap<>();
        // the licence screens show the replacement date as text (replaceDateStr), from its stored time
        for (JsonElement e : Json.arr(seed, "driverLicenses")) {
            e.getAsJsonObject().addProperty("replaceDateStr", Json.date(e.getAsJsonObject(), "replaceDate", "yyyy-MM-dd"));
        }

        // ---- account ----
        s.on("POST", "/api/v3/smsSend", r -> {
            String phone = r.need("phoneNumber");
            if (!phone.matches("1\\d{10}")) throw new ApiError(400, "PHONE_ERROR.USER.NotRule", "手机号码格式不正确");
            store.issueSmsCode(phone, phone);
            return Json.of("status", 1, "text", store.newId("SMS"));
        });
        s.on("POST", W + "api/user/account/login", r -> {
            String phone = r.need("account");
            if (!store.checkSmsCode(phone, r.need("msgVerifyCode"))) throw invalidCode();
            Store.User user = existing(store, phone);
            return store.login(user);
        });
        s.on("POST", W + "api/user/account/loginByPwd", r -> {
            String phone = r.need("account");
            Store.User user = existing(store, phone);
            String password = r.need("password");
            synchronized (store) {
                if (user.passwordHash == null || !user.passwordHash.equals(password)) {
                    throw new ApiError(400, "PASSWORD_ERROR.USER.NotRule", "账号或密码错误");
                }
            }
            return store.login(user);
        });
        s.on("POST", W + "api/user/account/register", r -> {
            String phone = r.need("account");
            String password = r.need("password");
            if (store.user(phone) != null) throw new ApiError(400, "ACCOUNT_IS_EXIST.USER.NotRule", "该手机号已注册");
            if (!store.checkSmsCode(phone, r.need("msgVerifyCode"))) throw invalidCode();
            synchronized (store) {
                store.newUser(phone).passwordHash = password;
            }
            return Json.of("result", "TRUE");
        });
        s.on("POST", W + "api/user/account/setPwd", r -> {
            String phone = r.need("account");
            String password = r.need("password");
            Store.User user = existing(store, phone);
            if (!store.checkSmsCode(phone, r.need("msgVerifyCode"))) throw invalidCode();
            synchronized (store) {
                user.passwordHash = password;
            }
            return Json.of("result", "TRUE");
        });
        s.on("POST", W + "api/user/account/loginout", r -> {
            Store.User user = r.userOrNull();
            if (user != null) store.logout(user);
            return Json.of("result", "TRUE");
        });
        s.on("PUT", W + "api/user/account/nickName", r -> {
            Store.User user = r.user();
            String name = r.need("nickName");
            synchronized (store) {
                user.account.addProperty("nickName", name);
                return user.account.deepCopy();
            }
        });
        s.on("PUT", W + "api/user/account/sex", r -> {
            Store.User user = r.user();
            int sex = Integer.parseInt(r.need("sex"));
            synchronized (store) {
                user.account.getAsJsonObject("user").addProperty("sex", sex);
                return user.account.deepCopy();
            }
        });
        s.on("PUT", W + "api/user/account/address", r -> {
            Store.User user = r.user();
            String address = r.need("address");
            synchronized (store) {
                user.account.getAsJsonObject("user").addProperty("address", address);
                return user.account.deepCopy();
            }
        });
        s.on("POST", W + "api/user/account/fileupload", r -> {
            Store.User user = r.user();
            byte[] image = Multipart.firstFile(r.body, r.contentType);
            if (image == null || image.length == 0) throw new ApiError(400, "FILE_EMPTY", "上传文件为空");
            String name = store.newId("IMG") + ".jpg";
            files.put(name, image);
            String url = s.url() + "files/" + name;
            synchronized (store) {
                user.account.addProperty("headerImage", url);
            }
            return Json.of("result", url);
        });
        s.on("GET", "/files/{name}", r -> {
            byte[] data = files.get(r.var("name"));
            if (data == null) throw new ApiError(404, "FILE_NOT_FOUND", "文件不存在");
            return new BackendServer.Bytes(data, "image/jpeg");
        });
        s.on("DELETE", W + "api/message/delete", r -> {
            Store.User user = r.user();
            int deleted = 0;
            synchronized (store) {
                for (String id : r.need("messageIds").split(",")) if (Json.remove(user.messages, "msgId", id.trim())) deleted++;
            }
            if (deleted == 0) throw new ApiError(404, "messageIds.NotFound", "消息不存在");
            return Json.of("result", "TRUE");
        });
        // The push server's part (read by the JPush stand-in): the messages held for the user whose
        // push alias (the account id without hyphens) is given.
        s.on("GET", "/push/messages", r -> {
            String alias = r.need("alias");
            for (Store.User user : store.users()) {
                if (alias.equals(Json.str(user.account, "id").replace("-", ""))) {
                    synchronized (store) {
                        return user.messages.deepCopy();
                    }
                }
            }
            return new JsonArray();
        });

        // ---- cars ----
        s.on("GET", W + "api/v1/items/brands", r -> Json.arr(seed, "brands"));
        s.on("GET", W + "api/v1/items/series/getSeriesByBrandId", r -> list(store.seedWhere("series", "brandId", r.need("brandId"))));
        s.on("GET", W + "api/v1/items/models/getModelsBySeriesId", r -> list(store.seedWhere("models", "seriesId", r.need("seriesId"))));
        s.on("GET", W + "api/user/vehicle/getUserVehicleApp", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return user.cars.deepCopy();
            }
        });
        s.on("GET", W + "api/v1/platenumbers/plateNumberSearch", r -> {
            JsonObject v = vehicle(seed, r.need("plateNumber"), r.need("engineNumber"));
            return Json.of("number", Json.str(v, "plateNumber"), "engineNumber", Json.str(v, "engineNumber"),
                    "annualRerificationDate", v.get("annualRerificationDate"));
        });
        s.on("POST", W + "api/user/vehicle/bindMotorVehicle", r -> {
            Store.User user = r.user();
            JsonObject v = vehicle(seed, r.need("plateNumber").toUpperCase(), r.need("engineNumber"));
            String plate = Json.str(v, "plateNumber");
            JsonObject model = Json.find(Json.arr(seed, "models"), "id", r.param("modelId"));
            synchronized (store) {
                if (Json.find(user.cars, "plateNumber", plate) != null) {
                    throw new ApiError(400, "CAR_ALREADY_ADD.USER.NotRule", "该车辆已添加");
                }
                if (user.cars.size() >= MAX_CARS) {
                    throw new ApiError(400, "VEHICLE_REACH_UPPER_LIMIT.USER.NotRule", "绑定车辆到达上限");
                }
                long now = System.currentTimeMillis();
                JsonObject car = Json.of("id", store.newId("V"), "userId", Json.str(user.account, "userId"),
                        "plateNumber", plate, "engineNumber", Json.str(v, "engineNumber"),
                        "archiveNumber", Json.str(v, "archiveNumber"), "status", 0,
                        "brand", model == null ? Json.str(v, "brand") : Json.str(model, "name"),
                        "brandImageUrl", model == null ? Json.str(v, "brandImageUrl") : Json.str(model, "image"),
                        "imageId", model == null ? null : Json.str(model, "image"),
                        "annualRerificationDate", v.get("annualRerificationDate"),
                        "createTime", now, "updateTime", now);
                user.cars.add(car);
                user.account.addProperty("userVehicleProfileCount", user.cars.size());
                return Json.of("status", 1, "message", "绑定成功", "objData", car);
            }
        });
        s.on("POST", W + "api/user/vehicle/updateStatus", r -> {
            Store.User user = r.user();
            String plate = r.need("plateNumber").toUpperCase();
            int status = Integer.parseInt(r.need("status"));
            // status 2 authenticates the car: the SMS code sent to the owner's phone must match
            if (status == 2 && !store.checkSmsCode(r.need("phone"), r.need("verify"))) throw invalidCode();
            synchronized (store) {
                JsonObject car = Json.find(user.cars, "plateNumber", plate);
                if (car == null) throw new ApiError(400, "USER_CAR_INFO_NOT_EXIST.USER.NotRule", "用户车辆信息数据不存在");
                if (status == 3) {
                    user.cars.remove(car);
                } else {
                    car.addProperty("status", status);
                }
                user.account.addProperty("userVehicleProfileCount", user.cars.size());
            }
            return Json.of("status", 1, "message", "success");
        });
        s.on("GET", W + "api/v1/illegals/plateNumberSearch", r -> {
            JsonObject v = vehicle(seed, r.need("plateNumber").toUpperCase(), r.need("engineNumber"));
            return list(store.seedWhere("illegals", "plateNumber", Json.str(v, "plateNumber")));
        });
        s.on("GET", W + "api/v1/illegals/plateNumberTypeSearch", r ->
                list(store.seedWhere("illegals", "plateNumber", r.need("plateNumber").toUpperCase())));
        s.on("GET", W + "api/v1/certificates/certificateSearch", r ->
                list(store.seedWhere("illegals", "certificateNumber", r.need("certificateNumber"))));
        s.on("GET", W + "api/v1/illegals/{id}", r -> {
            JsonObject i = Json.find(Json.arr(seed, "illegals"), "id", r.var("id"));
            if (i == null) throw new ApiError(404, "ILLEGAL_NOT_FOUND", "违法记录不存在");
            return i;
        });

        // ---- driver licence and safe card ----
        s.on("POST", W + "api/user/auth/appCheckUserInfo", r -> {
            String archive = r.need("archiveNumber");
            String number = r.need("driverLicense");
            String name = r.need("name");
            for (JsonElement e : Json.arr(seed, "driverLicenses")) {
                JsonObject l = e.getAsJsonObject();
                if (archive.equals(Json.str(l, "archiveNumber")) && number.equalsIgnoreCase(Json.str(l, "number")) && name.equals(Json.str(l, "name"))) {
                    return l;
                }
            }
            throw new ApiError(404, "driverLicense.order.NotFound", "查询驾驶证不存在");
        });
        s.on("GET", W + "api/user/auth/checkBindLicenseApp", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return Json.of("certificate", user.license, "carAndLicenseVO", cardVo(user));
            }
        });
        s.on("GET", W + "api/user/auth/appNewCheckBindLicense", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return Json.of("carAndLicenseVO", cardVo(user), "certificateVO", user.license);
            }
        });
        s.on("GET", W + "api/user/auth/sendAuth", r -> {
            r.user();
            JsonObject card = safeCard(seed, r.need("infoCard"), r.need("phone"));
            String serial = store.newId("XH");
            store.issueSmsCode(serial, Json.str(card, "phone"));
            return Json.of("status", 1, "message", "验证码已发送", "objData", Json.of("xh", serial));
        });
        s.on("POST", W + "api/user/auth/appNewAuth", r -> {
            Store.User user = r.user();
            JsonObject card = safeCard(seed, r.need("infoCard"), r.need("phone"));
            if (!store.checkSmsCode(r.need("serialNum"), r.need("verify"))) throw invalidCode();
            synchronized (store) {
                for (Store.User other : store.users()) {
                    if (other != user && other.safeCard != null && Json.str(card, "cardNumber").equals(Json.str(other.safeCard, "cardNumber"))) {
                        throw new ApiError(400, "CARD_IS_BINDED.USER.NotRule", "信息卡已被绑定");
                    }
                }
                user.safeCard = card;
                JsonObject licence = Json.find(Json.arr(seed, "driverLicenses"), "number", Json.str(card, "licenseNumber"));
                user.license = licence == null ? null : licence.deepCopy();
                if (user.license != null) user.license.addProperty("bindStatus", 1);
                user.account.addProperty("userDriverLicenseProfileCount", user.license == null ? 0 : 1);
            }
            return Json.of("status", 1, "message", "绑定成功");
        });
        s.on("PUT", W + "api/user/auth/UnBindLicense", r -> {
            Store.User user = r.user();
            String cardNumber = r.need("cardNumber");
            synchronized (store) {
                if (user.safeCard == null || !cardNumber.equals(Json.str(user.safeCard, "cardNumber"))) {
                    throw new ApiError(400, "INFOCARD_NOT_BIND.USER.NotRule", "信息卡账号未绑定");
                }
                user.safeCard = null;
                user.license = null;
                user.account.addProperty("userDriverLicenseProfileCount", 0);
            }
            return Json.of("status", 1, "message", "解绑成功");
        });

        // ---- inspection ----
        s.on("GET", W + "api/inspection/v1/partners/query", r -> Json.arr(seed, "inspectionPartners"));
        s.on("POST", W + "api/v1/orders/inspectionorder", r -> {
            Store.User user = r.user();
            JsonObject partner = partner(seed, r.need("partnerId"));
            String plate = r.need("plateNumber").toUpperCase();
            double price = Json.num(partner, "price");
            double discount = 0;
            String couponId = r.param("couponId");
            synchronized (store) {
                if (couponId != null && !couponId.isEmpty()) discount = ShopRoutes.couponAmount(user, couponId, price);
                JsonObject car = Json.find(user.cars, "plateNumber", plate);
                String serial = store.newId("JC");
                JsonObject order = Json.of("serialNo", serial, "plateNumber", plate,
                        "carBrand", car == null ? "" : Json.str(car, "brand"), "dutyTime", r.need("dutyTime"),
                        "personName", r.param("personName"), "phoneNo", r.param("phoneNo"), "couponId", couponId,
                        "partnerId", Json.str(partner, "id"), "payPrice", Math.max(0, price - discount),
                        "payStatus", 3, "checkStatus", 0, "refund", 0, "status", 2, "isAvailable", "0",
                        "createTime", System.currentTimeMillis());
                user.inspectionOrders.add(order);
                return Json.of("status", 1, "message", "success", "objData", serial);
            }
        });
        s.on("GET", W + "api/v1/orders/inspectionorder/inspectionorders/{status}/status", r -> {
            Store.User user = r.user();
            JsonArray out = new JsonArray();
            synchronized (store) {
                for (JsonElement e : user.inspectionOrders) {
                    JsonObject o = e.getAsJsonObject();
                    if (!"1".equals(Json.str(o, "status"))) out.add(shown(o));
                }
            }
            return out;
        });
        s.on("GET", W + "api/v1/orders/inspectionorder/{serialNo}", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonObject o = inspectionOrder(user, r.var("serialNo"));
                return Json.of("order", shown(o), "partner", Json.find(Json.arr(seed, "inspectionPartners"), "id", Json.str(o, "partnerId")));
            }
        });
        s.on("PUT", W + "api/v1/orders/inspectionorder/{serialNo}", r -> {
            Store.User user = r.user();
            JsonObject changes = r.json();
            if (changes == null) throw new ApiError(400, "PARAM_MISSING", "缺少参数");
            synchronized (store) {
                JsonObject o = inspectionOrder(user, r.var("serialNo"));
                if (changes.has("partnerId")) partner(seed, Json.str(changes, "partnerId"));
                for (String key : new String[]{"dutyTime", "partnerId", "personName", "phoneNo"}) {
                    if (changes.has(key)) o.add(key, changes.get(key));
                }
            }
            return Json.of("result", "TRUE");
        });
        s.on("PUT", W + "api/v1/orders/inspectionorder/consumer/{serialNo}", r -> setInspection(store, r, "checkStatus", 1, "status", 3));
        s.on("PUT", W + "api/v1/orders/inspectionorder/cancel/{serialNo}", r -> setInspection(store, r, "payStatus", 0, "status", 4));
        s.on("PUT", W + "api/v1/orders/inspectionorder/shutdown/{serialNo}", r -> setInspection(store, r, "status", 1, "isAvailable", "1"));
    }

    private static Object setInspection(Store store, Req r, Object... changes) throws ApiError {
        Store.User user = r.user();
        synchronized (store) {
            JsonObject o = inspectionOrder(user, r.var("serialNo"));
            Json.merge(o, Json.of(changes));
        }
        return Json.of("result", "TRUE");
    }

    /** The order as the screens read it: the booking time (dutyTime, stored in milliseconds) as text. */
    private static JsonObject shown(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.addProperty("dutyTime", Json.date(order, "dutyTime", "yyyy-MM-dd HH:mm"));
        return o;
    }

    private static JsonObject inspectionOrder(Store.User user, String serial) throws ApiError {
        JsonObject o = Json.find(user.inspectionOrders, "serialNo", serial);
        if (o == null) throw new ApiError(404, "ORDER_NOT_FOUND", "订单不存在");
        return o;
    }

    private static JsonObject partner(JsonObject seed, String id) throws ApiError {
        JsonObject p = Json.find(Json.arr(seed, "inspectionPartners"), "id", id);
        if (p == null) throw new ApiError(404, "PARTNER_NOT_FOUND", "检测站不存在");
        return p;
    }

    private static JsonObject cardVo(Store.User user) {
        return Json.of("status", user.safeCard == null ? 0 : 2,
                "cardNumber", user.safeCard == null ? null : Json.str(user.safeCard, "cardNumber"));
    }

    private static JsonObject safeCard(JsonObject seed, String cardNumber, String phone) throws ApiError {
        JsonObject card = Json.find(Json.arr(seed, "safeCards"), "cardNumber", cardNumber);
        if (card == null) throw new ApiError(400, "CARD_IS_NOT_EXIST.USER.NotRule", "信息卡账号不正确");
        // the app sends only the last four digits of the phone number
        if (phone.length() != 4 || !Json.str(card, "phone").endsWith(phone)) throw new ApiError(400, "DRIVERLICENSE.USER.NotFound", "信息卡号与手机号不匹配");
        return card;
    }

    /** The registered vehicle with that plate and engine number (the traffic registry of the seed). */
    private static JsonObject vehicle(JsonObject seed, String plate, String engine) throws ApiError {
        JsonObject v = Json.find(Json.arr(seed, "vehicles"), "plateNumber", plate.toUpperCase());
        if (v == null || !engine.equalsIgnoreCase(Json.str(v, "engineNumber"))) {
            throw new ApiError(404, "CAR_INFO_NOT_EXIST.USER.NotFound", "车辆信息不存在");
        }
        return v;
    }

    private static Store.User existing(Store store, String phone) throws ApiError {
        Store.User user = store.user(phone);
        if (user == null) throw new ApiError(400, "USER_ACCOUNT_NOT_FOUND.USER.NotFound", "用户账号不存在或异常");
        return user;
    }

    private static ApiError invalidCode() {
        return new ApiError(400, "INVALID_VERIFY.USER.NotRule", "验证码验证失败");
    }

    private static JsonArray list(java.util.List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(o);
        return out;
    }

    /** Just enough multipart/form-data reading to take the first file part's bytes. */
    static final class Multipart {
        static byte[] firstFile(byte[] body, String contentType) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return null;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, sep, 0);
            while (start >= 0) {
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headersEnd < 0) return null;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
                int next = indexOf(body, sep, headersEnd + 4);
                if (next < 0) return null;
                if (headers.contains("filename=")) {
                    int end = next - 2; // the CRLF before the boundary
                    byte[] out = new byte[Math.max(0, end - (headersEnd + 4))];
                    System.arraycopy(body, headersEnd + 4, out, 0, out.length);
                    return out;
                }
                start = next;
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
