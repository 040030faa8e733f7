package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;
import com.zalnomex.yjx.data.oil_card.OilGift;

/**
 * Loads the gift made from an order id, which the give-oil screen shares as a link.
 */
public class OrderIdDetailUseCase extends BasePresenter<OrderIdInput2> {
    private OilCardRepository repository;

    public OrderIdDetailUseCase(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<OilGift> createObservable(OrderIdInput2 input) {
        return repository.getGiftStatus(input.getOrderId());
    }
}
