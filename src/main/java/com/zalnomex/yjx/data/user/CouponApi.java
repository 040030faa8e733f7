/*
 * Retrofit coupon endpoints returning RxJava 1 Observables; the usable-coupon call sends shopId as
 * a URL query parameter.
 */
package com.zalnomex.yjx.data.user;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 优惠卷Api
 */
public interface CouponApi {

    @GET("api/v1/items/getCoupons")
    Observable<ServerReturnNewCoupon_> getCoupons();


    @GET("api/v1/items/getUsableCoupons")
    Observable<List<Coupon>> getUsableCoupons(@Query("shopId") String shopId);


}
