package com.zalnomex.yjx.data.panic_buy;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 秒杀 api
 */

public interface PanicBuyApi {

    /**
     * 获取秒杀列表
     */
    @GET("api/v1/items/secKill/list")
    Observable<List<PanicBuyAct>> getPanicBuyList();

    /**
     * 判断秒杀资格
     */
    @FormUrlEncoded
    @POST("api/v1/orders/oilorder/judgeSecKill")
    Observable<Void> judgeSecKill(@Field("secKillId") String secKillId);

}
