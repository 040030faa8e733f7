/*
 * Fetches oil orders for one status: createObservable hands the IntValueInput value to
 * OilOrderSource.getOilOrdersByStatus and returns that Observable unchanged.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.OilOrderSource;
import rx.Observable;

public class IntValueTask extends BasePresenter<IntValueInput> {

    OilOrderSource service;

    public IntValueTask(OilOrderSource service) {
        this.service = service;
    }

    @Override
    protected Observable createObservable(IntValueInput input) {
        return service.getOilOrdersByStatus(input.getValue());
    }

}
