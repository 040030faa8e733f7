/*
 * Part of the stand-in for the app's backend (see BackendServer): the pay server. It lists the
 * pay types, creates pay orders for the app's orders and answers each channel's fields, and
 * serves the pay pages; like any billing stand-in it never takes money: every pay order stays
 * unpaid.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.backend.BackendServer.ApiError;

final class PayRoutes {
    private PayRoutes() {
    }

    static final String W = "/wechat_access/";

    static void register(final BackendServer s, final Store store) {
        final JsonObject seed = store.seed;
        final Map<String, JsonObject> payOrders = new ConcurrentHashMap<>();

        s.on("GET", W + "api/v1/community/noauth/message/queryByType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : store.seedWhere("messages", "type", r.need("type"))) out.add(m);
            return out;
        });
        s.on("POST", W + "api/v1/cashier/payOrder", r -> {
            // The app sends its order id as merchantId and the user's token as orderNo.
            String orderId = first(r, "merchantId", "orderNumber", "serialNo", "orderId");
            if (orderId == null) throw new ApiError(400, "PARAM_MISSING", "缺少订单号");
            String token = first(r, "orderNo", "tokenId", "token_id");
            Store.User user = store.userByToken(token);
            if (user == null) user = r.userOrNull();
            if (user == null) throw new ApiError(401, "UNAUTHORIZED", "登录已失效，请重新登录");
            double amount = payableAmount(store, user, orderId);
            String payType = first(r, "payType", "payCode", "code", "channel");
            String no = store.newId("PAY");
            String page = s.url() + "wechat_access/api/v1/cashier/payPage/" + no;
            JsonObject pay = Json.of("payOrderNo", no, "merchantId", orderId, "payType", payType,
                    "amount", money(amount), "status", "unpaid", "payUrl", page,
                    // WeChat: the fields PayReq takes
                    "appid", Json.str(Json.obj(seed, "pay"), "wxAppId"), "partnerid", "stub", "prepayid", no,
                    "nonceStr", Long.toHexString(System.nanoTime()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "packageValue", "Sign=WXPay", "sign", sign(no),
                    // Alipay, UnionPay, BestPay, Sand and CCB: an order string, a trade number, the sign result
                    "aliPayStr", "out_trade_no=" + no + "&total_amount=" + money(amount),
                    "tn", no, "tradeAmt", money(amount), "goodsInfo", orderId,
                    "result", Json.of("merchantNo", "stub", "tradeprodNo", orderId, "outTradeNo", no, "tradeNo", no).toString());
            payOrders.put(no, pay);
            return pay;
        });
        s.on("POST", W + "api/v1/cashier/bestPay/sign", r -> {
            JsonObject body = r.json();
            return Json.of("sign", sign(body == null ? "" : body.toString()));
        });
        s.on("GET", W + "api/v1/cashier/payPage/{no}", r -> payPage(payOrders.get(r.var("no"))));
        s.on("POST", W + "api/v1/cashier/payPage/{no}", r -> payPage(payOrders.get(r.var("no"))));
        s.on("POST", W + "api/v1/traffic/payOrder", r -> {
            Store.User user = r.user();
            String orderId = r.need("orderNumber");
            double amount = payableAmount(store, user, orderId);
            String no = store.newId("PAY");
            JsonObject pay = Json.of("payOrderNo", no, "merchantId", orderId, "payType", r.param("bankCode"),
                    "amount", money(amount), "status", "unpaid");
            payOrders.put(no, pay);
            String form = "<html><head><meta charset=\"utf-8\"><title>缴费</title></head><body>"
                    + "<h3>交通违法缴费</h3><p>订单号：" + orderId + "</p><p>金额：" + pay.get("amount").getAsString() + " 元</p>"
                    + "<form name=\"payform\" method=\"post\" action=\"" + s.url() + "wechat_access/api/v1/cashier/payPage/" + no + "\">"
                    + "<input type=\"submit\" id=\"pay\" value=\"支付\"/></form>"
                    + "<button id=\"done\" onclick=\"window.androidInterface &amp;&amp; window.androidInterface.onPayComplete()\">完成</button>"
                    + "</body></html>";
            return Json.of("status", 1, "message", "success", "formStr", form);
        });
    }

    private static Object payPage(JsonObject pay) throws ApiError {
        if (pay == null) throw new ApiError(404, "PAY_ORDER_NOT_FOUND", "支付订单不存在");
        return new BackendServer.Html("<html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + "<h3>支付未完成</h3><p>订单号：" + Json.str(pay, "merchantId") + "</p><p>金额：" + Json.str(pay, "amount") + " 元</p>"
                + "<p>状态：未支付</p>"
                + "<button id=\"done\" onclick=\"window.androidInterface &amp;&amp; window.androidInterface.onPayComplete()\">返回</button>"
                + "</body></html>");
    }

    /** What is still to pay for the user's oil, inspection or traffic-fine order; 400 when it cannot be paid. */
    private static double payableAmount(Store store, Store.User user, String orderId) throws ApiError {
        synchronized (store) {
            JsonObject o = Json.find(user.oilOrders, "serialNo", orderId);
            if (o != null) {
                if (Json.num(o, "status") != 1 || !"0".equals(Json.str(o, "isAvailable"))) throw notPayable();
                return Json.num(o, "payPrice");
            }
            o = Json.find(user.inspectionOrders, "serialNo", orderId);
            if (o != null) {
                if (Json.num(o, "payStatus") != 3 || "1".equals(Json.str(o, "isAvailable"))) throw notPayable();
                return Json.num(o, "payPrice");
            }
            o = Json.find(user.trafficOrders, "serialNumber", orderId);
            if (o != null) {
                if (Json.num(o, "payStatus") != 1) throw notPayable(); // 1: unpaid
                return Json.num(o, "payPrice");
            }
        }
        throw new ApiError(404, "ORDER_NOT_FOUND", "订单不存在");
    }

    private static ApiError notPayable() {
        return new ApiError(400, "cashier.order.ServiceUnavailable", "订单已失效或已支付");
    }

    private static String first(Req r, String... names) {
        for (String n : names) {
            String v = r.param(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    private static String sign(String text) {
        return Integer.toHexString(text.hashCode());
    }
}
