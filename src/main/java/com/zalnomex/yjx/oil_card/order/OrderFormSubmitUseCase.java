package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.order.UserOrderRepository;

/**
 * Creates the oil order from the order form; the result is the new order's number.
 */
public class OrderFormSubmitUseCase extends BasePresenter<OrderFormInput> {
    private UserOrderRepository repository;

    public OrderFormSubmitUseCase(UserOrderRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<String> createObservable(OrderFormInput input) {
        return repository.getOilOrderData(input.getShopId(), input.getGoodsId(), input.getAddressId(),
                input.getCouponId(), input.getMessage());
    }
}
