package com.zalnomex.yjx.data.promo;

import rx.Observable;
import com.zalnomex.yjx.data.promo.weekend.PromoGuide;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 活动接口
 */

public interface PromoApi {

    /**
     * 查询活动列表
     *
     * @param type      活动类型
     * @param nextPage  翻页页码
     * @param pageSize  分页大小
     * @param phoneType 设备类型
     * @param version   版本号
     */
    @GET("api/v1/community/activity/noauth/query")
    Observable<List<Promo>> queryPromoList(
            @Query("type") int type,
            @Query("nextPage") int nextPage,
            @Query("pageSize") int pageSize,
            @Query("phoneType") String phoneType,
            @Query("version") String version
    );

    /**
     * 判断周末活动是否开启
     */
    @GET("api/v1/orders/weekendBrand/judgeOpen")
    Observable<PromoGuide> judgeWeekendOpen();
}
