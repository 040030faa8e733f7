package com.zalnomex.yjx.data.panic_buy;

import rx.Observable;

import java.util.List;

/**
 * 秒杀
 */

public interface PanicBuyRepository {

    /**
     * 下单时判断是否可购买
     *
     * @param secKillId 秒杀商品的 ID
     */
    Observable<Void> judgeSecKill(String secKillId);

    /**
     * 获取秒杀列表
     */
    Observable<List<PanicBuyAct>> getPanicBuyList();
}
