/*
 * Implements UserOrderRepository over UserOrderApi and logs each traffic call through Logger2.
 * Only the order-list read is composed with ErrorTransformer and OrderEmptyDataFactory; deletion
 * and oil-order details pass the API result through. Paying a traffic fine takes two requests: the
 * created order's message field becomes the order number, which is then sent to payOrder together
 * with the bank code, the front-end URL and the source. Creating an oil order maps the response to
 * its objData string.
 */
package com.zalnomex.yjx.data.user.order;

import android.util.Log;

import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.zalnomex.payment.ErrorTransformer;
import com.zalnomex.payment.Logger2;
import okhttp3.MediaType;
import rx.Observable;
import okhttp3.ResponseBody;
import rx.functions.Func1;
import com.zalnomex.yjx.user.order.illegalorder.UserOrder;

import java.util.List;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * 违章订单
 */
public class UserOrderRepositoryImpl implements UserOrderRepository {

    /**
     * Fixed source value sent in every pay request body.
     */
    private static final String SOURCE = "2";
    private UserOrderApi api;

    public UserOrderRepositoryImpl(UserOrderApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<UserOrder>> getUserOrders() {
        Logger2.log("=== loadUserOrder ===");
        return api.getUserOrders()
                .compose(ErrorTransformer.<List<UserOrder>>create(new OrderEmptyDataFactory()));
    }

    @Override
    public Observable<Void> deleteUserOrder(String serialNumber) {
        Logger2.log("=== deleteUserOrder ===");
        // No ErrorTransformer is applied here, so failures reach the subscriber unchanged.
        return api.deleteTrafficOrder(serialNumber);
    }

    /**
     * frontEndUrl and bankCode are final because the anonymous Func1 reads them later, when the
     * created order arrives.
     */
    @Override
    public Observable<JsonObject> consumeIllegalOrder(final String frontEndUrl, String certificateNumber,
                                                      String certificateType, String goodsId, final int bankCode) {
        Logger2.log("=== consumeIllegal ===");
        // createTrafficOrder must succeed before payOrder is sent; an error from it ends the
        // stream without any payment request.
        return api.createTrafficOrder(certificateNumber, certificateType, goodsId)
                .flatMap(new Func1<JsonObject, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(JsonObject jsonObject) {
                        return buildPayOrder(jsonObject);
                    }

                    private Observable<JsonObject>
                    buildPayOrder(JsonObject object) {
                        Observable<JsonObject> result;
                        // For example, a response {"message":"123"} produces a pay body with
                        // orderNumber "123", source "2", and the given bankCode and frontEndUrl. A
                        // null response, or one without message, emits an HttpException with
                        // status 400 instead, so subscribers handle both failures the same way.
                        if (object != null && object.has("message")) {
                            JsonObject orderObject = new JsonObject();
                            orderObject.addProperty("bankCode", bankCode);
                            orderObject.addProperty("frontEndUrl", frontEndUrl);
                            orderObject.addProperty("orderNumber", object.get("message").getAsString());
                            orderObject.addProperty("source", SOURCE);
                            result = api.payOrder(
                                    RequestBody.create(
                                            MediaType.parse("application/json; charset=utf-8")
                                            , orderObject.toString()));
                        } else {
                            result = Observable.error(new HttpException(Response.
                                    error(400, ResponseBody.create(MediaType.parse("text/plain"),"获取订单号失败"))));
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<String> getOilOrderData(String itemId,
                                              String secKillId,
                                              String sendAddress,
                                              String couponId,
                                              String activityId) {
        return api.createOilOrder(itemId, secKillId, sendAddress, couponId, activityId)
                .map(new Func1<JsonObject, String>() {
                    @Override
                    public String call(JsonObject object) {
                        return extractObjData(object);
                    }

                    String extractObjData(JsonObject orderData) {
                        // The response must contain objData; its string value is logged under the
                        // tag JSONOBJECT: and then emitted as the stream's item.
                        Log.i("JSONOBJECT:", "--------" + orderData.get("objData").getAsString() + "--------");
                        return orderData.get("objData").getAsString();
                    }
                });
    }

    @Override
    public Observable<OilOrderDetails> getOilOrderDetails(String serialNumber) {
        // Passes the API result through without ErrorTransformer.
        return api.getOilOrderDetails(serialNumber);
    }

}
