/*
 * Submits the order. It reads the fields from the attached view into an OrderFormInput, validates
 * them, shows progress and subscribes the use case with that form. On success it hides progress
 * and passes the order id to the view's startPay; on error it logs, hides progress, maps the error
 * to an LCE config and runs that config's retry action if it has one. Each view call is made only
 * after an isViewAttached check, because the callbacks can arrive after the view detaches.
 */
package com.zalnomex.yjx.order_confirm;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.oil_card.order.OrderFormInput;
import com.zalnomex.yjx.oil_card.order.OrderFormSubmitUseCase;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class OrderConfirmPresenter extends MvpBasePresenter<OrderConfirmContract.View2> implements OrderConfirmContract.Presenter {

    private OrderFormSubmitUseCase orderCreator;

    public OrderConfirmPresenter(OrderFormSubmitUseCase orderCreator) {
        this.orderCreator = orderCreator;
    }

    @Override
    public void submitOrder() {
        // Without an attached view there are no fields to read, so nothing is submitted.
        if (!isViewAttached()) {
            return;
        }
        OrderFormInput orderForm = new OrderFormInput(getView().isGoodsAvailable(),
                getView().getShopId(), getView().getGoodsId(), getView().getAddressId(), getView().getCouponId());
        // The activity id travels in the form's message field.
        orderForm.setMessage(getView().getActivityId());
        // Invalid input shows the form's error string as a toast and sends no request.
        if (!orderForm.checkInput()) {
            getView().showToast(orderForm.getErrorStringRes());
            return;
        }
        getView().showProgress(R.string.create_order);
        orderCreator.unsubscribe();
        orderCreator.subscribe(
                new Subscriber<String>() {
                    @Override
                    public void onNext(String orderId) {
                        onOrderCreated(orderId);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logException(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            LceViewConfig loadErrorViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            // The retry action runs at once, with no prompt to the user.
                            if (loadErrorViewConfig.getRetryAction() != null) {
                              loadErrorViewConfig.getRetryAction().run();
                            }
                        }
                    }

                    // Not an override; it is a helper in the anonymous subscriber that onNext
                    // calls.
                    public void onOrderCreated(String orderId) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().startPay(orderId);
                        }
                    }
                },
                orderForm
        );
    }
}
