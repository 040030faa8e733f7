/*
 * Fetches one inspection order from the repository by the id carried in an OrderIdInput; the id is
 * passed straight through, with no check of its own here.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.InspectionRepository;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

public class InspectionOrderUseCase extends BasePresenter<OrderIdInput> {

    private InspectionRepository repository;

    public InspectionOrderUseCase(InspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<InspectionOrder> createObservable(OrderIdInput input) {
        return repository.getOrder(input.getOrderId());
    }
}
