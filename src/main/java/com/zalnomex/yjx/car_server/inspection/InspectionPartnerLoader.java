/*
 * Use case taking an OrderIdInput and returning the repository's shutdownOrder stream for that
 * order id.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.InspectionRepository;

public class InspectionPartnerLoader extends BasePresenter<OrderIdInput> {
    private InspectionRepository repository;

    public InspectionPartnerLoader(InspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(OrderIdInput arg) {
        return repository.shutdownOrder(arg.getOrderId());
    }
}
