/*
 * Declares the oil card order operations, each returned as an Observable: listing orders by
 * status, and shutting down or judging one order by its serial number.
 */
package com.zalnomex.payment;


import rx.Observable;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OilOrderV230;

import java.util.List;

/**
 * 用来封装与油卡订单相关的方法
 */
public interface OilOrderSource {

    /**
     * 通过状态获取油卡订单列表
     * @param orderStatus 订单状态
     */
    Observable<List<OilOrderV230>> getOilOrdersByStatus(int orderStatus);

    /**
     * 撤销油卡订单
     * @param oilOrderSN 油卡订单id
     */
    Observable<Void> shutdownOilOrder(String oilOrderSN);

    Observable<Void> judgeOilOrder(String oilOrderSN);
}
