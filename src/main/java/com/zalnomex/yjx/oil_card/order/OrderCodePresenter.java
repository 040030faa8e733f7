package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.oil_card.OilCardCode;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;
import com.zalnomex.yjx.util.MvpRequestExecutor;

import rx.functions.Action1;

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
        MvpRequestExecutor.builder(this)
                .setInputChecker(new OrderIdInput2(orderId))
                .setRequest(oilCodeUseCase)
                .setMessageRes(R.string.get_oil_code)
                .setSuccessCallback(new Action1<OilCardCode>() {
                    @Override
                    public void call(OilCardCode oilCode) {
                        getView().showOrderCode(oilCode.getCode());
                    }
                }).execute();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        oilCodeUseCase.unsubscribe();
    }
}
