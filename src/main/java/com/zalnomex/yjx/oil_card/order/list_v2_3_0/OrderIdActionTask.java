/*
 * Runs judgeOilOrder for one goods id: createObservable passes the GoodsIdForm id to
 * OilOrderSource and returns its Observable, whose Void type carries no result value.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.OilOrderSource;
import rx.Observable;

public class OrderIdActionTask extends BasePresenter<GoodsIdForm> {

    OilOrderSource service;

    public OrderIdActionTask(OilOrderSource service) {
        this.service = service;
    }

    @Override
    protected Observable<Void> createObservable(GoodsIdForm input) {
        return service.judgeOilOrder(input.getGoodsId());
    }
}
