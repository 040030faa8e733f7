/*
 * Retrofit declarations for traffic-fine orders and oil orders. They cover listing and deleting
 * traffic orders, creating a traffic order and paying it by order number, and creating and
 * querying oil orders. The create calls are form-encoded and send their arguments as separate
 * fields, while payOrder takes a prebuilt JSON body. UserOrderRepositoryImpl chains
 * createTrafficOrder into payOrder.
 */
package com.zalnomex.yjx.data.user.order;

import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import rx.Observable;
import com.zalnomex.yjx.user.order.illegalorder.UserOrder;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each request is sent only when its Observable is subscribed.
 */
public interface UserOrderApi {
    /**
     * 查询交通罚款订单列表
     * @return 订单
     */
    @GET("api/v1/traffic/orders/tokenIdSearchApp/")
    Observable<List<UserOrder>> getUserOrders();

    /**
     * 通过订单号支付交通罚款
     * @param body. orderNumber
     */
    @HTTP(method = "POST", path = "api/v1/traffic/payOrder", hasBody = true)
    Observable<JsonObject> payOrder(@Body RequestBody body);

    /**
     * The serial number is placed in the URL path, where Retrofit URL-encodes it. The Void result
     * means any response body is discarded.
     */
    @DELETE("api/v1/traffic/orders/{serialNumber}/serialNumber")
    Observable<Void> deleteTrafficOrder(@Path("serialNumber") String serialNumber);

    /**
     * 创建交通罚款订单
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("api/v2/traffic/orders")
    Observable<JsonObject> createTrafficOrder(@Field("certificateNumber") String certificateNumber,
                                              @Field("certificateType") String certificateType,
                                              @Field("goodsId") String goodsId);

    /**
     * 创建地图选加油站订单
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("api/v1/orders/oilorder")
    Observable<JsonObject> createOilOrder(@Field("itemId") String itemId,
                                          @Field("secKillId") String secKillId,
                                          @Field("sendAddress") String sendAddress,
                                          @Field("couponId") String couponId,
                                          @Field("activityId") String activityId);

    /**
     * 查询地图选加油站限时秒杀订单详情
     */
    @GET("api/v1/orders/oilorder/{serialNumber}/serialNumber")
    Observable<OilOrderDetails> getOilOrderDetails(@Path("serialNumber") String orderSerialNumber);
    
}
