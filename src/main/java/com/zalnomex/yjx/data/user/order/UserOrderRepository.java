/*
 * Contract between callers and the order data layer for traffic-fine orders and oil orders; each
 * method returns an Observable, and UserOrderRepositoryImpl backs it with UserOrderApi.
 */
package com.zalnomex.yjx.data.user.order;

import com.google.gson.JsonObject;
import rx.Observable;
import com.zalnomex.yjx.user.order.illegalorder.UserOrder;

import java.util.List;

/**
 * consumeIllegalOrder takes the payment parameters alongside the order-creation ones because a
 * single call both creates the order and pays it.
 */
public interface UserOrderRepository {
    /**
     * 查询交通罚款订单列表
     * @return 订单
     */
    Observable<List<UserOrder>> getUserOrders();

    /**
     * 删除交通违章订单
     * @param serialNumber 序列号
     */
    Observable<Void> deleteUserOrder(String serialNumber);

    /**
     * 消费违章
     */
    Observable<JsonObject> consumeIllegalOrder(String frontEndUrl, String certificateNumber,
                                               String certificateType, String goodsId, int bankCode);

    /**
     * 创建地图选加油站订单
     */
    Observable<String> getOilOrderData(String itemId, String secKillId, String sendAddress, String couponId, String activityId);

    /**
     * 查询地图选加油站限时秒杀订单详情
     */
    Observable<OilOrderDetails> getOilOrderDetails(String orderSerialNumber);

}
