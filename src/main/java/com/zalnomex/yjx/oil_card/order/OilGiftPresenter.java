package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.oil_card.OilGift;
import com.zalnomex.yjx.util.MvpRequestExecutor;

import rx.functions.Action1;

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
        MvpRequestExecutor.builder(this)
                .setInputChecker(new OrderIdInput2(orderId))
                .setRequest(giftUseCase)
                .setMessageRes(R.string.handling)
                .setSuccessCallback(new Action1<OilGift>() {
                    @Override
                    public void call(OilGift gift) {
                        getView().showGift(gift, platform);
                    }
                }).execute();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        giftUseCase.unsubscribe();
    }
}
