package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.oil_card.OilGift;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

import rx.Subscriber;

/**
 * Fetches the gift of an order and passes it, with the chosen platform, to the share screen.
 */
public class OilGiftPresenter extends MvpBasePresenter<OilGiftContract.View2> implements OilGiftContract.Presenter {
    private OrderIdDetailUseCase giftUseCase;

    public OilGiftPresenter(OrderIdDetailUseCase giftUseCase) {
        this.giftUseCase = giftUseCase;
    }

    @Override
    public void submitGift(String orderId, final SHARE_MEDIA platform) {
        if (!isViewAttached()) return;
        OrderIdInput2 input = new OrderIdInput2(orderId);
        if (!input.checkInput()) {
            getView().showToast(input.getErrorStringRes());
            return;
        }
        getView().showProgress(R.string.handling);
        giftUseCase.unsubscribe();
        giftUseCase.subscribe(new Subscriber<OilGift>() {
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
            public void onNext(OilGift gift) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().showGift(gift, platform);
                }
            }
        }, input);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        giftUseCase.unsubscribe();
    }
}
