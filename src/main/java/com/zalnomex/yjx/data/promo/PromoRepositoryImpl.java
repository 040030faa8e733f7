/*
 * Loads promotions through PromoApi. getPromoList always sends promoType 2 and composes the result
 * with an ErrorTransformer built from PromoViewStateFactory. getPromoGuide passes the weekend
 * check straight through without that transform.
 */
package com.zalnomex.yjx.data.promo;

import com.zalnomex.payment.ErrorTransformer;
import rx.Observable;
import com.zalnomex.yjx.data.promo.weekend.PromoGuide;
import com.zalnomex.yjx.home.promo.PromoListRequest;

import java.util.List;

/**
 * 活动 Impl
 */

public class PromoRepositoryImpl implements PromoRepository {

    PromoApi api;
    /**
     * 活动
     */
    private static final int promoType = 2;

    public PromoRepositoryImpl(PromoApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<Promo>> getPromoList(PromoListRequest promoQuery) {
        // Page and page size map directly; the request's source type fills the API's phoneType
        // parameter and its app version fills version.
        return api.queryPromoList(promoType, promoQuery.getPage(), promoQuery.getPageSize(),
                promoQuery.getSourceType(), promoQuery.getAppVersion())
                .compose(ErrorTransformer.<List<Promo>>create(new PromoViewStateFactory()));
    }

    @Override
    public Observable<PromoGuide> getPromoGuide() {
        return api.judgeWeekendOpen();
    }
}
