/*
 * Use case that maps each GiftOrderQuery to the repository's observable list of gift orders for
 * that query's phone number.
 */
package com.zalnomex.yjx.user.order.giftorder;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.order.GiftOrderRepository;

import java.util.List;

public class GiftOrderUseCase extends BasePresenter<GiftOrderQuery> {

    private GiftOrderRepository orderRepository;

    public GiftOrderUseCase(GiftOrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    @Override
    protected Observable<List<GiftOrder>> createObservable(GiftOrderQuery input) {
        return orderRepository.queryGiftOrders(input.getPhoneNumber());
    }
}
