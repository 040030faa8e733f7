/*
 * Use case whose stream is the repository's updateDutyTime call for the order id and duty time
 * carried in an OrderInputModel argument.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.InspectionRepository;

public class CreateOrderLoader extends BasePresenter<OrderInputModel> {
    private InspectionRepository repository;

    public CreateOrderLoader(InspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(OrderInputModel arg) {
        return repository.updateDutyTime(arg.getOrderId(), arg.getDutyTime());
    }
}
