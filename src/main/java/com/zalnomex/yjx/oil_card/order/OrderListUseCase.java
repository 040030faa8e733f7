/*
 * Loads the orders of one order group by looking them up in OilCardRepository.getMyOilSetMealInfo
 * with the validated order id.
 */
package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardOrder;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

import java.util.List;

public class OrderListUseCase extends BasePresenter<OrderIdInput2> {
    private OilCardRepository repository;

    public OrderListUseCase(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<OilCardOrder>> createObservable(OrderIdInput2 input) {
        // OrderPresenter runs checkInput before subscribing, so the id reaching this call is
        // non-empty.
        return repository.getMyOilSetMealInfo(input.getOrderId());
    }
}
