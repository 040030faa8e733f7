/*
 * Turns an IllegalConsumeForm into the order repository's illegal-consume request.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.order.UserOrderRepository;

public class IllegalConsumeSubmitUseCase extends BasePresenter<IllegalConsumeForm>{

    private UserOrderRepository orderRepository;

    public IllegalConsumeSubmitUseCase(UserOrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    @Override
    protected Observable createObservable(IllegalConsumeForm illegalConsumeForm) {
        return orderRepository.consumeIllegalOrder(illegalConsumeForm.getCallbackUrl(),illegalConsumeForm.getCertificateNumber(),
                illegalConsumeForm.getPlateType(),illegalConsumeForm.getIllegalId(),illegalConsumeForm.getPayType());
    }
}
