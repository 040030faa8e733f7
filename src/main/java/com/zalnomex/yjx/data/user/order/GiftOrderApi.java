/*
 * Retrofit declaration of the single gift-order query, which sends the given phone number as the
 * phoneNumber query parameter.
 */
package com.zalnomex.yjx.data.user.order;

import rx.Observable;
import com.zalnomex.yjx.user.order.giftorder.GiftOrder;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GiftOrderApi {
    /**
     * 根据用户手机号获取赠送订单
     */
    @GET("order-api/api/v1/trade")
    Observable<List<GiftOrder>> queryGiftOrders(@Query("phoneNumber") String fromPhone);
}
