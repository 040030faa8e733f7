package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

/**
 * Receives the oil of an order group: asks the repository to validate the send of the order id.
 */
public class OrderIdCancelUseCase extends BasePresenter<OrderIdInput2> {
    private OilCardRepository repository;

    public OrderIdCancelUseCase(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<Void> createObservable(OrderIdInput2 input) {
        return repository.validateSend(input.getOrderId());
    }
}
