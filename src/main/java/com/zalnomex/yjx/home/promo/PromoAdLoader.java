/*
 * Supplies the promo ad stream for the ad presenter: it takes the repository's promo list and
 * sorts it by PromoAd's natural ordering before emitting it.
 */
package com.zalnomex.yjx.home.promo;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.ad.AdRepository;
import com.zalnomex.yjx.data.ad.PromoAd;

import java.util.Collections;
import java.util.List;

public class PromoAdLoader extends BasePresenter<BasePresenter.InputValidator> {
    private AdRepository repository;

    public PromoAdLoader(AdRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<PromoAd>> createObservable(InputValidator request) {
        return repository.getPromos().map(new Func1() {
            @Override
            public Object call(Object o) {
                return sortPromoAds((List<PromoAd>) o);
            }

            public List<PromoAd> sortPromoAds(List<PromoAd> promoAds) {
                // Collections.sort reorders the repository's list in place and returns that same
                // list, so subscribers downstream receive the sorted instance.
                Collections.sort(promoAds);
                return promoAds;
            }
        });
    }
}
