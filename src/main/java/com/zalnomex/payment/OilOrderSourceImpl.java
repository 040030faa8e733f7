/*
 * Implements OilOrderSource by delegating to the Retrofit-annotated OilOrderApi passed to the
 * constructor. The shutdown and judge calls are returned unchanged, while the status listing is
 * mapped before it reaches subscribers.
 */
package com.zalnomex.payment;



import rx.functions.Func1;
import rx.Observable;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OilOrderV230;

import java.util.List;

/**
 * 与油卡订单相关的资源层使用OilOrderApi提供的Api接口实现OilOrderSource,封装了与
 * 油卡订单有关的方法
 */
public class OilOrderSourceImpl implements OilOrderSource{

    OilOrderApi api;

    public OilOrderSourceImpl(OilOrderApi oilOrderApi) {
        this.api = oilOrderApi;
    }

    @Override
    public Observable<List<OilOrderV230>> getOilOrdersByStatus(int orderStatus) {
        return api.getOilOrdersByStatus(orderStatus)
                .map(new Func1<List<OilOrderV230>, List<OilOrderV230>>() {
                    @Override
                    public List<OilOrderV230> call(List<OilOrderV230> oilOrders) {
                        // Each order's status is read and written back through setStatus, so
                        // whatever that setter does runs on every value from the server before the
                        // same list instance is emitted.
                        for(OilOrderV230 oilOrder : oilOrders) {
                        	oilOrder.setStatus(oilOrder.getStatus());
						}
						return oilOrders;
                    }
                });
    }

    @Override
    public Observable<Void> shutdownOilOrder(String oilOrderSN) {
        return api.shutdownOilOrder(oilOrderSN);
    }

    @Override
    public Observable<Void> judgeOilOrder(String oilOrderSN) {
        return api.judgeOilOrder(oilOrderSN);
    }
}
