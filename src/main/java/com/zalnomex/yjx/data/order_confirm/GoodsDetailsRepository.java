/*
 * Abstracts loading secKill goods details by shop id and activity detail id.
 */
package com.zalnomex.yjx.data.order_confirm;

import rx.Observable;

import java.util.List;

public interface GoodsDetailsRepository {
    Observable<List<GoodsDetails>> getGoodsDetails(String shopId, String activityDetailId);
}
