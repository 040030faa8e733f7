/*
 * Runs shutdownOilOrder for one goods id: createObservable passes the GoodsIdInput id to
 * OilOrderSource and returns the resulting Observable, whose Void type carries no result value.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.OilOrderSource;
import rx.Observable;

public class OrderIdLookupTask extends BasePresenter<GoodsIdInput> {

    OilOrderSource service;

    public OrderIdLookupTask(OilOrderSource service) {
        this.service = service;
    }

    @Override
    protected Observable<Void> createObservable(GoodsIdInput input) {
        return service.shutdownOilOrder(input.getGoodsId());
    }
}
