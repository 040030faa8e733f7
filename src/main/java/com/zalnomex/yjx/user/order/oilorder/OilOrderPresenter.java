/*
 * Drives the oil order details screen. Each action reads the serial number from the attached view,
 * validates it, shows a progress message and subscribes one of three injected tasks. Results flow
 * back this way: details go to showOrderDetails, a cancel result asks the view to reload the
 * order, and a verified order goes to startPayment. Every callback checks isViewAttached first,
 * because results can arrive after the view is gone, and detachView unsubscribes all three tasks.
 */
package com.zalnomex.yjx.user.order.oilorder;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.order.OilOrderDetails;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.GoodsIdForm;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.GoodsIdInput;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OrderIdActionTask;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OrderIdLookupTask;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class OilOrderPresenter extends MvpBasePresenter<OilOrderDetailsContract.OilOrderDetailsView> implements OilOrderDetailsContract.OilOrderDetailsPresenter {

    private OilOrderDetailUseCase detailUseCase;
    private OrderIdLookupTask cancelUseCase;
    private OrderIdActionTask verifyUseCase;

    public OilOrderPresenter(OilOrderDetailUseCase detailUseCase, OrderIdLookupTask orderCancelUseCase, OrderIdActionTask orderVerifyUseCase) {
        this.detailUseCase = detailUseCase;
        this.cancelUseCase = orderCancelUseCase;
        this.verifyUseCase = orderVerifyUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        detailUseCase.unsubscribe();
        cancelUseCase.unsubscribe();
        verifyUseCase.unsubscribe();
    }

    @Override
    public void loadOrderDetails() {
        if (!isViewAttached()) {
            return;
        }
        // The view's serial number becomes the order id. An empty one fails checkInput, and the
        // view shows the recorded error string resource instead of starting a request.
        OilOrderRequest request = new OilOrderRequest(getView().getSerialNumber());
        if (!request.checkInput()) {
            getView().showToast(request.getErrorStringRes());
            return;
        }
        getView().showProgress(R.string.loading);
        // The detail use case is unsubscribed right before each new subscribe; the cancel and
        // verify tasks are subscribed without this step.
        detailUseCase.unsubscribe();
        detailUseCase.subscribe(new Subscriber<OilOrderDetails>() {
            @Override
            public void onCompleted() {
                // nothing
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                // On failure the progress is hidden and the error is mapped to an LceViewConfig
                // for the current activity. Only its retry action is used here, and it runs at
                // once when present.
                LceViewConfig errorView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                if (errorView.getRetryAction() != null) {
                    errorView.getRetryAction().run();
                }
            }

            @Override
            public void onNext(OilOrderDetails orderDetails) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().showOrderDetails(orderDetails);
            }
        }, request);
    }

    @Override
    public void cancelOrder() {
        if (!isViewAttached()) {
            return;
        }
        // Cancel sends the view's serial number as the goods id. Invalid input returns silently,
        // with no toast, unlike loadOrderDetails.
        GoodsIdInput goodsIdInput = new GoodsIdInput();
        goodsIdInput.setGoodsId(getView().getSerialNumber());
        if (!goodsIdInput.checkInput()) {
            return;
        }
        getView().showProgress("正在取消订单");

        cancelUseCase.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Progress is hidden on both completion and error, and an error is also reported
                // with a toast. A successful result only asks the view to reload the order.
                if (isViewAttached()) getView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().showToast("取消订单失败");
                }
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) getView().reloadOrder();
            }
        }, goodsIdInput);
    }

    @Override
    public void payOrder() {
        if (!isViewAttached()) {
            return;
        }
        // Payment is gated on verification. The same serial number goes through GoodsIdForm, and
        // if checkInput fails the method returns without progress or message.
        GoodsIdForm form = new GoodsIdForm();
        form.setGoodsId(getView().getSerialNumber());
        if (!form.checkInput()) {
            return;
        }
        getView().showProgress("验证订单...");

        verifyUseCase.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed verification only hides the progress; no message is shown and payment
                // is not started.
                if (isViewAttached()) getView().hideProgress();
            }

            @Override
            public void onNext(Object o) {
                // Only a value emitted by the verify task starts payment. If the task completes
                // without emitting, onCompleted is empty and the progress message stays visible.
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().startPayment();
                }
            }
        }, form);
    }

}
