package com.zalnomex.yjx.data.promo;

import com.zalnomex.payment.Observable;
import com.zalnomex.yjx.data.promo.weekend.PromoGuide;
import com.zalnomex.yjx.home.promo.PromoQuery;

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
    Observable<List<Promo>> getPromoList(PromoQuery promoQuery);

    /**
     * 周末活动信息
     */
    Observable<PromoGuide> getPromoGuide();
}
