/*
 * Declares one Retrofit GET that fetches a list of secKill goods details for a shop id and an
 * activity detail id.
 */
package com.zalnomex.yjx.data.order_confirm;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 订单确认网络访问
 */
public interface GoodsDetailsApi {

    @GET("api/v1/items/secKill/detail")
    Observable<List<GoodsDetails>> getGoodsDetails(@Query("shopId") String shopId, @Query("activityDetailId") String activityDetailId);
}
