/*
 * Submits a code id through OilCardQueryUseCase and reflects progress on the view with setLoading.
 * A blank id is stopped by OilCodeInput and shown as a toast. Otherwise any earlier submission is
 * cancelled and loading turns on; it turns off again on success or failure.
 */
package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;

public class UsedCardPresenter extends MvpBasePresenter<UsedCardContract.UsedCardContractView> implements UsedCardContract.UsedCardContractPresenter {
    private OilCardQueryUseCase oilCodeUseCase;

    public UsedCardPresenter(OilCardQueryUseCase oilCodeUseCase) {
        this.oilCodeUseCase = oilCodeUseCase;
    }

    @Override
    public void submitCode(String codeId) {
        if (!isViewAttached()) return;
        OilCodeInput input = new OilCodeInput(codeId);
        if (!input.checkInput()){
            getView().showToast(input.getErrorStringRes());
            return;
        }
        oilCodeUseCase.unsubscribe();
        getView().setLoading(true);
        oilCodeUseCase.subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            // Failures are only logged and end the loading state; no message reaches the view.
            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                if (isViewAttached()){
                    getView().setLoading(false);
                }
            }

            @Override
            public void onNext(Void s) {
                onSubmitSuccess(s);
            }

            public void onSubmitSuccess(Void s) {
                if (isViewAttached()){
                    getView().setLoading(false);
                    getView().onCodeSubmitted();
                }
            }
        },input);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancelling after detach keeps a pending submission from calling back into a view that is
        // gone.
        super.detachView(retainInstance);
        oilCodeUseCase.unsubscribe();
    }
}
