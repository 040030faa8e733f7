/*
 * Builds the promo list request stream by passing each PromoListRequest straight to the
 * repository's getPromoList, with no mapping.
 */
package com.zalnomex.yjx.home.promo;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.promo.PromoRepository;

public class PromoListLoader extends BasePresenter<PromoListRequest> {
    PromoRepository repository;

    public PromoListLoader(PromoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(PromoListRequest request) {
        return repository.getPromoList(request);
    }
}
