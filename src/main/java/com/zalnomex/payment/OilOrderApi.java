package com.zalnomex.payment;


import rx.Observable;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OilOrderV230;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 与油卡订单有关的接口
 */
public interface OilOrderApi {

    /**
     * 通过状态获取油卡订单列表
     * @param orderStatus 订单状态
     */
    @GET("api/v1/orders/oilorder/{status}/status")
    Observable<List<OilOrderV230>> getOilOrdersByStatus(@Path("status")int orderStatus);

    /**
     * 撤销油卡订单
     * @param oilOrderSN 油卡订单id
     */
    @PUT("api/v1/orders/oilorder/shutdown/{serialNumber}/")
    Observable<Void> shutdownOilOrder(@Path("serialNumber")String oilOrderSN);

    /**
     * 判断油卡订单状态
     * @param oilOrderSN 油卡订单id
     */
    @GET("api/v1/orders/oilorder/judge/{serialNumber}/")
    Observable<Void> judgeOilOrder(@Path("serialNumber")String oilOrderSN);
}
