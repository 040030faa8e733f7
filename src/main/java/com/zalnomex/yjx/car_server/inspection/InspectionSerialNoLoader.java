/*
 * Use case that reuses an InspectionOrderUseCase, built on the same repository, to load an
 * InspectionOrder for an order id and maps it to the order's serial number. The result is null
 * unless both the order and its inner order exist and the inner order reports itself available.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.car_server.InspectionRepository;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

public class InspectionSerialNoLoader extends BasePresenter<OrderIdInput> {
    private InspectionOrderUseCase repository;

    public InspectionSerialNoLoader(InspectionRepository repository) {
        this.repository = new InspectionOrderUseCase(repository);
    }

    @Override
    protected Observable<String> createObservable(OrderIdInput arg) {
        return repository.createObservable(arg).map(new Func1() {

            @Override
            public Object call(Object result) {
                InspectionOrder order = (InspectionOrder) result;
                return toSerialNo(order);
            }

            public String toSerialNo(InspectionOrder order) {
                if (order != null && order.getOrder() != null) {
                    if (order.getOrder().isAvailable()) {
                        return order.getOrder().getSerialNo();
                    }
                }
                // A null returned here reaches subscribers as an ordinary onNext value, not as an
                // error.
                return null;
            }

        });
    }
}
