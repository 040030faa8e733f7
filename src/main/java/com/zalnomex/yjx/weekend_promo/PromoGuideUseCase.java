/*
 * Wraps the repository's promotion guide request as the observable that the presenter subscribes
 * to. The input validator argument is ignored, so every subscription makes the same request.
 */
package com.zalnomex.yjx.weekend_promo;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.promo.PromoRepository;
import com.zalnomex.yjx.data.promo.weekend.PromoGuide;

public class PromoGuideUseCase extends BasePresenter<BasePresenter.InputValidator>{

    private PromoRepository promoRepository;

    public PromoGuideUseCase(PromoRepository promoRepository){
        this.promoRepository = promoRepository;
    }

    @Override
    protected Observable<PromoGuide> createObservable(InputValidator inputValidator) {
        return promoRepository.getPromoGuide();
    }
}
