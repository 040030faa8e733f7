/*
 * Part of the stand-in for the app's backend (see BackendServer): oil products, order
 * confirmation, oil orders and oil cards, gifts, coupons, addresses, the weekend promo, the
 * flash sale, gift orders and traffic-fine orders. An order placed here is what the order lists
 * show; nothing is ever paid (the pay server in PayRoutes answers unpaid).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

import stub.backend.BackendServer.ApiError;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static final String W = "/wechat_access/";

    static void register(BackendServer s, final Store store) {
        final JsonObject seed = store.seed;

        // ---- products ----
        s.on("GET", W + "api/v1/items/shopInfo/list", r -> {
            String type = r.param("type");
            String promotion = r.param("isPromotion");
            JsonArray all = new JsonArray();
            for (JsonElement e : Json.arr(seed, "products")) {
                JsonObject p = e.getAsJsonObject();
                if (type != null && !type.isEmpty() && !type.equals(Json.str(p, "type"))) continue;
                // Without isPromotion the list leaves out the weekend-promo products (isPromotion 2).
                if (promotion == null ? "2".equals(Json.str(p, "isPromotion")) : !promotion.equals(Json.str(p, "isPromotion"))) continue;
                all.add(p);
            }
            return Json.page(all, r.intParam("nextPage", 1), r.intParam("pageSize", 100));
        });
        s.on("GET", W + "api/v1/items/oiltext/list", r -> {
            JsonObject texts = Json.obj(seed, "oilTexts");
            String text = Json.str(texts, r.param("type", ""));
            if (text == null) throw new ApiError(404, "TEXT_NOT_FOUND", "没有该说明");
            return Json.of("content", text);
        });
        s.on("GET", W + "api/v1/items/secKill/detail", r -> {
            JsonObject p = product(seed, r.need("shopId"));
            double price = Json.num(p, "salePrice");
            String goodId = r.param("activityDetailId");
            if (goodId != null && !goodId.isEmpty()) price = Json.num(secKillGood(seed, goodId), "secKillPrice");
            JsonArray out = new JsonArray();
            out.add(Json.of("id", Json.str(p, "id"), "shopName", Json.str(p, "shopName"), "salePrice", price,
                    "shopNumber", 1, "isGifts", "0"));
            for (JsonElement g : Json.arr(p, "gifts")) {
                JsonObject gift = g.getAsJsonObject();
                out.add(Json.of("id", Json.str(p, "id"), "shopName", Json.str(gift, "shopName"), "salePrice", 0,
                        "shopNumber", gift.get("shopNumber"), "isGifts", "1"));
            }
            return out;
        });

        // ---- flash sale and weekend promo ----
        s.on("GET", W + "api/v1/items/secKill/list", r -> {
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            synchronized (store) {
                for (JsonElement e : Json.arr(seed, "secKills")) {
                    JsonObject act = e.getAsJsonObject().deepCopy();
                    long start = (long) Json.num(act, "startTime");
                    long end = (long) Json.num(act, "endTime");
                    act.addProperty("state", now < start ? "0" : now <= end ? "1" : "2");
                    for (JsonElement g : Json.arr(act, "goods")) {
                        JsonObject good = g.getAsJsonObject();
                        good.addProperty("state", Json.num(good, "saledNumber") >= Json.num(good, "stock") ? "1" : "0");
                    }
                    out.add(act);
                }
            }
            return out;
        });
        s.on("POST", W + "api/v1/orders/oilorder/judgeSecKill", r -> {
            Store.User user = r.user();
            synchronized (store) {
                checkSecKill(seed, user, r.need("secKillId"));
            }
            return Json.of("result", "TRUE");
        });
        s.on("GET", W + "api/v1/orders/weekendBrand/judgeOpen", r -> {
            Calendar c = Calendar.getInstance();
            int day = c.get(Calendar.DAY_OF_WEEK);
            boolean open = day == Calendar.SATURDAY || day == Calendar.SUNDAY;
            JsonElement forced = seed.get("weekendOpen");
            if (forced != null && forced.isJsonPrimitive()) open = forced.getAsBoolean();
            return Json.of("state", open, "time", System.currentTimeMillis(), "saturday", ContentRoutes.nextSaturday());
        });

        // ---- oil orders ----
        s.on("POST", W + "api/v1/orders/oilorder", r -> {
            Store.User user = r.user();
            JsonObject p = product(seed, r.need("itemId"));
            synchronized (store) {
                return Json.of("status", 1, "message", "success", "objData", createOilOrder(store, user, p, r));
            }
        });
        s.on("GET", W + "api/v1/orders/oilorder/{serialNumber}/serialNumber", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return oilOrder(user, r.var("serialNumber")).deepCopy();
            }
        });
        s.on("GET", W + "api/v1/orders/oilorder/{status}/status", r -> {
            Store.User user = r.user();
            int status = Integer.parseInt(r.var("status"));
            JsonArray out = new JsonArray();
            synchronized (store) {
                for (JsonElement e : user.oilOrders) {
                    JsonObject o = e.getAsJsonObject();
                    int st = (int) Json.num(o, "status");
                    boolean open = "0".equals(Json.str(o, "isAvailable"));
                    if (status == 10 || (status == 1 && st == 1 && open) || (status == 3 && st == 3)
                            || (status == -1 && st == 1 && !open)) {
                        out.add(o.deepCopy());
                    }
                }
            }
            return ContentRoutes.newestFirst(out, "createTime");
        });
        s.on("PUT", W + "api/v1/orders/oilorder/shutdown/{serialNumber}", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonObject o = oilOrder(user, r.var("serialNumber"));
                if (Json.num(o, "status") != 1) throw new ApiError(400, "ORDER_IS_PAID", "订单已支付，不能取消");
                o.addProperty("isAvailable", "1");
                o.addProperty("updateTime", System.currentTimeMillis());
            }
            return Json.of("result", "TRUE");
        });
        s.on("GET", W + "api/v1/orders/oilorder/judge/{serialNumber}", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonObject o = oilOrder(user, r.var("serialNumber"));
                if (Json.num(o, "status") != 1 || !"0".equals(Json.str(o, "isAvailable"))) {
                    throw new ApiError(400, "notBeginOrFinished.oilOrder.NotRule", "订单已失效");
                }
            }
            return Json.of("result", "TRUE");
        });

        // ---- oil cards and gifts ----
        s.on("GET", W + "api/v1/items/myOilSetMeal", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return Json.page(user.oilCardGroups.deepCopy(), r.intParam("nextPage", 1), r.intParam("pageSize", 10));
            }
        });
        s.on("GET", W + "api/v1/items/myOilSetMealInfo", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return Json.arr(cardGroup(user, r.need("orderId")), "oilCardOrders").deepCopy();
            }
        });
        s.on("GET", W + "api/v1/items/searchPan/{id}", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonObject card = card(user, r.var("id"));
                return Json.of("id", Json.str(card, "id"), "code", Json.str(card, "code"),
                        "result", Json.str(card, "code"), "isShowQRCode", true);
            }
        });
        s.on("GET", W + "api/v1/items/activate/{id}", r -> {
            Store.User user = r.user();
            synchronized (store) {
                card(user, r.var("id")).addProperty("activated", true);
            }
            return Json.of("result", "TRUE");
        });
        s.on("GET", W + "api/v1/items/info", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonObject card = card(user, r.need("id"));
                JsonObject used = Json.obj(card, "usedDetails");
                if (used == null) return Json.of("code", "not_used", "data", null);
                return Json.of("code", "success", "data", used);
            }
        });
        s.on("GET", W + "api/v1/items/isSend/validator/{orderId}", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonObject group = cardGroup(user, r.var("orderId"));
                // sendState "1": bought to be given, its cards wait for a friend to claim them (the app's unreceived label)
                if (!"1".equals(Json.str(group, "sendState"))) throw new ApiError(400, "ORDER_NOT_SEND", "该订单不可赠送");
                for (JsonElement c : Json.arr(group, "oilCardOrders")) {
                    if (!"0".equals(Json.str(c.getAsJsonObject(), "useState"))) throw new ApiError(400, "ORDER_IS_USED", "该订单已使用，不能赠送");
                }
            }
            return Json.of("result", "TRUE");
        });
        s.on("GET", W + "api/v1/items/isSend/{orderId}", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonObject group = cardGroup(user, r.var("orderId"));
                JsonObject gift = Json.obj(group, "gift");
                if (gift == null) {
                    gift = Json.of("id", store.newId("G"), "orderId", Json.str(group, "orderId"), "shopPrice", group.get("totalPrice"));
                    group.add("gift", gift);
                    user.sendRecords.add(Json.of("id", Json.str(gift, "id"), "shopName", Json.str(group, "shopName"),
                            "sendUser", user.phone(), "createTime", System.currentTimeMillis(), "give", true));
                }
                return gift;
            }
        });
        s.on("GET", W + "api/v1/items/secKill/sendRecord", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return user.sendRecords.deepCopy();
            }
        });

        // ---- coupons ----
        s.on("GET", W + "api/v1/items/getCoupons", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonArray out = new JsonArray();
                for (JsonElement c : user.coupons) out.add(couponNow(c.getAsJsonObject()));
                return Json.content(out);
            }
        });
        s.on("GET", W + "api/v1/items/getUsableCoupons", r -> {
            Store.User user = r.user();
            String shopId = r.param("shopId");
            // for a shop, only the coupons that its order takes (couponAmount): none whose minimum is above its price
            double price = shopId == null || shopId.isEmpty() ? Double.MAX_VALUE : Json.num(product(seed, shopId), "salePrice");
            synchronized (store) {
                JsonArray out = new JsonArray();
                for (JsonElement e : user.coupons) {
                    JsonObject c = couponNow(e.getAsJsonObject());
                    String only = Json.str(c, "shopId");
                    if (usable(c) && Json.num(c, "minPrice") <= price && (only == null || only.isEmpty() || only.equals(shopId))) out.add(c);
                }
                return out;
            }
        });

        // ---- addresses ----
        s.on("GET", W + "api/user/address/list", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return user.addresses.deepCopy();
            }
        });
        s.on("GET", W + "api/user/address/get", r -> {
            Store.User user = r.user();
            synchronized (store) {
                JsonObject found = Json.find(user.addresses, "status", "2");
                if (found == null && user.addresses.size() > 0) found = user.addresses.get(0).getAsJsonObject();
                if (found == null) throw new ApiError(404, "ADDRESS_NOT_FOUND", "暂无收货地址");
                return found.deepCopy();
            }
        });
        s.on("POST", W + "api/user/address/update", r -> {
            Store.User user = r.user();
            JsonObject in = r.json();
            if (in == null) throw new ApiError(400, "PARAM_MISSING", "缺少参数");
            synchronized (store) {
                return saveAddress(store, user, in);
            }
        });

        // ---- gift orders (by phone) and traffic-fine orders ----
        s.on("GET", "/order-api/api/v1/trade", r -> {
            Store.User user = store.user(r.need("phoneNumber"));
            synchronized (store) {
                return user == null ? new JsonArray() : user.giftOrders.deepCopy();
            }
        });
        s.on("GET", W + "api/v1/traffic/orders/tokenIdSearchApp", r -> {
            Store.User user = r.user();
            synchronized (store) {
                return user.trafficOrders.deepCopy();
            }
        });
        s.on("DELETE", W + "api/v1/traffic/orders/{serialNumber}/serialNumber", r -> {
            Store.User user = r.user();
            synchronized (store) {
                if (!Json.remove(user.trafficOrders, "serialNumber", r.var("serialNumber"))) {
                    throw new ApiError(404, "ORDER_NOT_FOUND", "订单不存在");
                }
            }
            return Json.of("result", "TRUE");
        });
        s.on("POST", W + "api/v2/traffic/orders", r -> {
            Store.User user = r.user();
            JsonObject illegal = Json.find(Json.arr(seed, "illegals"), "id", r.need("goodsId"));
            if (illegal == null) throw new ApiError(404, "ILLEGAL_NOT_FOUND", "违法记录不存在");
            synchronized (store) {
                if (user.license == null) throw new ApiError(400, "driverLicenseNotBinding.order.NotRule", "驾驶证未绑定");
                if (Json.num(illegal, "status") == 2) throw new ApiError(400, "awardedAndPaid.order.NotRule", "该违法已裁决已缴费");
                if (Json.num(user.license, "totalDockPoints") + Json.num(illegal, "dockPoints") > 11) {
                    throw new ApiError(400, "driverLicenseGreaterThan11.order.NotRule", "驾驶证记分大于11分");
                }
                long now = System.currentTimeMillis();
                String serial = store.newId("JT");
                JsonObject msg = illegal.deepCopy(); // an order's goodsMsg carries the violation time as text
                msg.addProperty("createdAt", Json.date(illegal, "createdAt", "yyyy-MM-dd HH:mm"));
                JsonObject item = Json.of("serialNumber", serial, "goodsMsg", msg.toString(), "createTime", now,
                        "awardTime", now, "endProcessTime", 0, "litigant", Json.str(user.license, "name"));
                JsonArray items = new JsonArray();
                items.add(item);
                user.trafficOrders.add(Json.of("serialNumber", serial, "plateNumber", Json.str(illegal, "plateNumber"),
                        "certificateNumber", r.param("certificateNumber"), "payStatus", 1, "refund", 0, "sendStatus", 0,
                        "payPrice", Json.num(illegal, "penaltyAmount") + Json.num(illegal, "leeFee"),
                        "createTime", now, "ordersItems", items));
                return Json.of("status", 1, "message", serial);
            }
        });
    }

    // ---- helpers ----

    private static String createOilOrder(Store store, Store.User user, JsonObject p, Req r) throws ApiError {
        String secKillId = r.param("secKillId");
        double price = Json.num(p, "salePrice");
        JsonObject good = null;
        if (secKillId != null && !secKillId.isEmpty()) {
            good = checkSecKill(store.seed, user, secKillId);
            price = Json.num(good, "secKillPrice");
        }
        double discount = 0;
        String couponId = r.param("couponId");
        if (couponId != null && !couponId.isEmpty()) discount = couponAmount(user, couponId, price);
        JsonObject address = null;
        String addressId = r.param("sendAddress");
        if (addressId != null && !addressId.isEmpty()) {
            address = Json.find(user.addresses, "id", addressId);
            for (int i = 0; address == null && i < user.addresses.size(); i++) { // older versions send the full address text
                JsonObject a = user.addresses.get(i).getAsJsonObject();
                if (addressId.equals(Json.str(a, "location") + Json.str(a, "detailedAddress"))) address = a;
            }
            if (address == null) throw new ApiError(400, "ADDRESS_NOT_FOUND", "收货地址不存在");
        }
        long now = System.currentTimeMillis();
        String serial = store.newId("YK");
        JsonArray items = new JsonArray();
        items.add(Json.of("itemType", 0, "name", Json.str(p, "shopName"), "unitPrice", price, "amount", 1)); // the app reads itemType 1 as a gift
        for (JsonElement g : Json.arr(p, "gifts")) {
            JsonObject gift = g.getAsJsonObject();
            items.add(Json.of("itemType", 1, "name", Json.str(gift, "shopName"), "unitPrice", 0, "amount", gift.get("shopNumber")));
        }
        JsonObject order = Json.of("id", serial, "serialNo", serial, "accountId", Json.str(user.account, "userId"),
                "orderFrom", 2, "itemId", Json.str(p, "id"), "secKillId", secKillId, "activityId", r.param("activityId"),
                "couponId", couponId, "sendAddress", addressId, "oilDetail", Json.str(p, "shopName"),
                "phoneNo", user.phone(), "salePrice", price, "itemTotalValue", Json.num(p, "shopPrice"),
                "discountAmount", discount, "payPrice", Math.max(0, price - discount),
                "status", 1, "payStatus", 0, "isAvailable", "0", "isPromotion", good != null ? 2 : "2".equals(Json.str(p, "isPromotion")) ? 1 : 0, // an order's: 0 shop, 1 weekend, 2 flash sale
                "refund", 0, "isState", 0, "stateTimes", 0, "createTime", now, "updateTime", now,
                "orderItems", items,
                "address", address == null ? null : Json.of("consignee", Json.str(address, "consignee"), "phone", Json.str(address, "phone"),
                        "location", Json.str(address, "location"), "detailedAddress", Json.str(address, "detailedAddress")));
        user.oilOrders.add(order);
        if (good != null) good.addProperty("saledNumber", (int) Json.num(good, "saledNumber") + 1);
        return serial;
    }

    /** The flash-sale good, if this user may buy it now; answers the app's order error codes otherwise. */
    private static JsonObject checkSecKill(JsonObject seed, Store.User user, String goodId) throws ApiError {
        long now = System.currentTimeMillis();
        for (JsonElement e : Json.arr(seed, "secKills")) {
            JsonObject act = e.getAsJsonObject();
            JsonObject good = Json.find(Json.arr(act, "goods"), "id", goodId);
            if (good == null) continue;
            if (now < Json.num(act, "startTime") || now > Json.num(act, "endTime")) {
                throw new ApiError(400, "notBeginOrFinished.oilOrder.NotRule", "秒杀活动未开始或已结束");
            }
            if (Json.num(good, "saledNumber") >= Json.num(good, "stock")) {
                throw new ApiError(400, "outOfStock.oilOrder.NotRule", "商品已抢完");
            }
            for (JsonElement o : user.oilOrders) {
                JsonObject order = o.getAsJsonObject();
                if (!goodId.equals(Json.str(order, "secKillId"))) continue;
                if (Json.num(order, "status") == 3) throw new ApiError(400, "timesLimited.oilOrder.NotRule", "您已参加过该秒杀");
                if ("0".equals(Json.str(order, "isAvailable"))) {
                    throw new ApiError(400, "haveNotPay.oilOrder", "您有未支付的秒杀订单：" + Json.str(order, "serialNo"));
                }
            }
            return good;
        }
        throw new ApiError(404, "SECKILL_NOT_FOUND", "秒杀商品不存在");
    }

    static JsonObject secKillGood(JsonObject seed, String goodId) throws ApiError {
        for (JsonElement e : Json.arr(seed, "secKills")) {
            JsonObject good = Json.find(Json.arr(e.getAsJsonObject(), "goods"), "id", goodId);
            if (good != null) return good;
        }
        throw new ApiError(404, "SECKILL_NOT_FOUND", "秒杀商品不存在");
    }

    /** The coupon's value for a price, if the user may use it now; 400 coupon_not_available.NotRule otherwise. */
    static double couponAmount(Store.User user, String couponId, double price) throws ApiError {
        JsonObject c = Json.find(user.coupons, "id", couponId);
        if (c == null || !usable(couponNow(c)) || Json.num(c, "minPrice") > price) {
            throw new ApiError(400, "coupon_not_available.NotRule", "优惠券使用不符合规则");
        }
        return Math.min(price, Json.num(c, "amount"));
    }

    /** The coupon with its state as of now: a "normal" one past its end time is "expired". */
    private static JsonObject couponNow(JsonObject c) {
        JsonObject copy = c.deepCopy();
        if ("normal".equals(Json.str(c, "state")) && Json.num(c, "endTime") > 0 && Json.num(c, "endTime") < System.currentTimeMillis()) {
            copy.addProperty("state", "expired");
        }
        return copy;
    }

    private static boolean usable(JsonObject c) {
        return "normal".equals(Json.str(c, "state")) && Json.num(c, "beginTime") <= System.currentTimeMillis();
    }

    /** Adds, edits, deletes (status "3") or makes default (status "2") one address. */
    private static JsonObject saveAddress(Store store, Store.User user, JsonObject in) throws ApiError {
        String id = Json.str(in, "id");
        String status = Json.str(in, "status");
        JsonObject address = id == null || id.isEmpty() ? null : Json.find(user.addresses, "id", id);
        if (id != null && !id.isEmpty() && address == null) throw new ApiError(404, "ADDRESS_NOT_FOUND", "收货地址不存在");
        if ("3".equals(status)) {
            user.addresses.remove(address);
            address.addProperty("status", "3");
            return address;
        }
        for (String key : new String[]{"consignee", "phone", "location", "detailedAddress"}) {
            if (address == null && (Json.str(in, key) == null || Json.str(in, key).trim().isEmpty())) {
                throw new ApiError(400, "PARAM_MISSING", "收货地址信息不完整");
            }
        }
        if (address == null) {
            address = Json.of("id", store.newId("A"), "createTime", String.valueOf(System.currentTimeMillis()), "status", "1");
            user.addresses.add(address);
        }
        for (String key : new String[]{"consignee", "phone", "location", "detailedAddress"}) {
            String value = Json.str(in, key);
            if (value != null) address.addProperty(key, value);
        }
        if ("2".equals(status) || user.addresses.size() == 1) {
            for (JsonElement e : user.addresses) e.getAsJsonObject().addProperty("status", "1");
            address.addProperty("status", "2");
        }
        return address.deepCopy();
    }

    private static JsonObject product(JsonObject seed, String id) throws ApiError {
        JsonObject p = Json.find(Json.arr(seed, "products"), "id", id);
        if (p == null) throw new ApiError(404, "SHOP_NOT_FOUND", "商品不存在");
        return p;
    }

    static JsonObject oilOrder(Store.User user, String serial) throws ApiError {
        JsonObject o = Json.find(user.oilOrders, "serialNo", serial);
        if (o == null) throw new ApiError(404, "ORDER_NOT_FOUND", "订单不存在");
        return o;
    }

    private static JsonObject cardGroup(Store.User user, String orderId) throws ApiError {
        JsonObject g = Json.find(user.oilCardGroups, "orderId", orderId);
        if (g == null) throw new ApiError(404, "ORDER_NOT_FOUND", "订单不存在");
        return g;
    }

    private static JsonObject card(Store.User user, String id) throws ApiError {
        for (JsonElement g : user.oilCardGroups) {
            JsonObject c = Json.find(Json.arr(g.getAsJsonObject(), "oilCardOrders"), "id", id);
            if (c != null) return c;
        }
        throw new ApiError(404, "CARD_NOT_FOUND", "油卡不存在");
    }
}
