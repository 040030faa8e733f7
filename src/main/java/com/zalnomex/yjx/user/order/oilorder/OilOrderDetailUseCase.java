/*
 * Supplies the oil order detail request to the BasePresenter subscription flow: each subscription
 * builds its Observable from the repository lookup, keyed by the request's order id.
 */
package com.zalnomex.yjx.user.order.oilorder;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.order.UserOrderRepository;

public class OilOrderDetailUseCase extends BasePresenter<OilOrderRequest> {

    private UserOrderRepository orderRepository;

    public OilOrderDetailUseCase(UserOrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    @Override
    protected Observable createObservable(OilOrderRequest params) {
        return orderRepository.getOilOrderDetails(params.getOrderId());
    }

}
