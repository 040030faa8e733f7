/*
 * Fetches the full inspection order list from the repository. The input argument is never read, so
 * nothing from it reaches the request. The result is a list of InspectionOrder.Order items, the
 * type the list view shows.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.InspectionRepository;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

import java.util.List;

public class InspectionOrderListUseCase extends BasePresenter<BasePresenter.InputValidator> {

    private InspectionRepository repository;

    public InspectionOrderListUseCase(InspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<InspectionOrder.Order>> createObservable(BasePresenter.InputValidator input) {
        return repository.getOrders();
    }
}
