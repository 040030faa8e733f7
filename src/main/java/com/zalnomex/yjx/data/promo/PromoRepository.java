package com.zalnomex.yjx.data.promo;

import rx.Observable;
import com.zalnomex.yjx.data.promo.weekend.PromoGuide;
import com.zalnomex.yjx.home.promo.PromoListRequest;

import java.util.List;

/**
 * 活动仓库
 */

public interface PromoRepository {

    /**
     * 查询活动列表
     *
     * @param promoQuery 查询条件
     */
    Observable<List<Promo>> getPromoList(PromoListRequest promoQuery);

    /**
     * 周末活动信息
     */
    Observable<PromoGuide> getPromoGuide();
}
