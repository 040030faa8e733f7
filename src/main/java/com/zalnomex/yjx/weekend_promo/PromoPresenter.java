/*
 * Loads the promotion guide for an attached view and passes the result or the error to it.
 * loadPromoGuide shows progress and subscribes to the use case. Each callback checks that the view
 * is still attached before hiding progress and then either showing the guide or mapping the error.
 * detachView unsubscribes so no further results arrive.
 */
package com.zalnomex.yjx.weekend_promo;

import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.promo.weekend.PromoGuide;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class PromoPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<PromoContract.View2> implements PromoContract.Presenter {

    private PromoGuideUseCase useCase;

    public PromoPresenter(PromoGuideUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unsubscribing here stops a pending load from delivering its result after the view is
        // gone.
        useCase.unsubscribe();
    }

    @Override
    public void loadPromoGuide() {
        if (isViewAttached()) {
            getView().showProgress(R.string.loading);
            // No input is passed, because PromoGuideUseCase.buildObservable does not use its
            // argument.
            useCase.subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    // Every emitted item is cast to PromoGuide, so an item of any other type would
                    // fail here.
                    handleGuide((PromoGuide) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        LceViewConfig viewConfig = ErrorViewMapper.toErrorView(throwable, getView().getActivityContext());
                        // When the mapper supplies a retry action, it is run immediately rather
                        // than offered to the user.
                        if(viewConfig.getRetryAction() !=null){
                            viewConfig.getRetryAction().run();
                        }
                    }
                }

                public void handleGuide(PromoGuide promoGuide) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        getView().showPromoGuide(promoGuide);
                    }
                }
            }, null);
        }
    }
}
