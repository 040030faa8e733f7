/*
 * Presenter that runs the seckill check for a chosen good and, on success, tells the view to open
 * order confirmation. buy validates the good, shows progress and subscribes the use case with the
 * goods id input. Every callback checks again that a view is attached, because the request may
 * finish after the fragment is gone. Detaching the view cancels the subscription.
 */
package com.zalnomex.yjx.panic_buy;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.panic_buy.PanicBuyGood;
import com.zalnomex.yjx.data.panic_buy.PanicBuyGoodsIdInput;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class OrderPresenterImpl extends MvpBasePresenter<PanicBuyOrderContract.OrderView> implements PanicBuyOrderContract.OrderPresenter {

    private PanicBuyOrderUseCase useCase;

    public OrderPresenterImpl(PanicBuyOrderUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void buy(final PanicBuyGood goods) {
        if (isViewAttached()) {
            if (goods == null) {
                // A null good shows the generic server error toast instead of sending a request.
                getView().showToast(R.string.error_server);
            } else {
                final PanicBuyGoodsIdInput input = new PanicBuyGoodsIdInput(goods.getId());
                // A failed check shows the input's own error string, and no request is sent.
                if (!input.checkInput()) {
                    getView().showToast(input.getErrorStringRes());
                } else {
                    getView().showProgress(R.string.loading);
                    // Cancels any earlier request first, so only the latest buy can reach onNext.
                    useCase.unsubscribe();
                    useCase.subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger2.logError(e);
                            if (isViewAttached()) {
                                getView().hideProgress();
                                // The error is mapped to a view config, but only its retry action
                                // is used, and it runs at once without waiting for the user.
                                LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                                if (viewConfig.getRetryAction() != null) {
                                    viewConfig.getRetryAction().run();
                                }
                            }
                        }

                        @Override
                        public void onNext(Object facePay) {
                            if (isViewAttached()) {
                                getView().hideProgress();
                                getView().showOrderCreated(goods);
                            }
                        }
                    }, input);
                }
            }
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancelling here stops callbacks from reaching a view that is no longer attached.
        useCase.unsubscribe();
    }
}
