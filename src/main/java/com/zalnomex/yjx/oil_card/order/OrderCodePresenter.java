package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.oil_card.OilCardCode;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;
import com.zalnomex.yjx.util.ErrorViewMapper;

import rx.Subscriber;

/**
 * Loads a card's code through GetOilCodeUseCase, as OrderPresenter.loadOilCode does, and shows its
 * text.
 */
public class OrderCodePresenter extends MvpBasePresenter<OrderCodeContract.CodeView> implements OrderCodeContract.Presenter {
    private GetOilCodeUseCase oilCodeUseCase;

    public OrderCodePresenter(OilCardRepository repository) {
        this.oilCodeUseCase = new GetOilCodeUseCase(repository);
    }

    @Override
    public void loadOrderCode(String orderId) {
        if (!isViewAttached()) return;
        OrderIdInput2 input = new OrderIdInput2(orderId);
        if (!input.checkInput()) {
            getView().showToast(input.getErrorRes());
            return;
        }
        getView().showProgress(R.string.get_oil_code);
        oilCodeUseCase.unsubscribe();
        oilCodeUseCase.subscribe(new Subscriber<OilCardCode>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                if (isViewAttached()) {
                    getView().hideProgress();
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onNext(OilCardCode oilCode) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().showOrderCode(oilCode.getCode());
                }
            }
        }, input);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        oilCodeUseCase.unsubscribe();
    }
}
