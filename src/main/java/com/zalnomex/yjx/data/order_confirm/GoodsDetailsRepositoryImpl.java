/*
 * Forwards goods-detail requests to GoodsDetailsApi and composes the result with
 * ErrorTransformer.create, given a GoodsDetailsEmptyProvider.
 */
package com.zalnomex.yjx.data.order_confirm;

import rx.Observable;
import com.zalnomex.payment.ErrorTransformer;

import java.util.List;

/**
 * 订单确认仓库实现
 */
public class GoodsDetailsRepositoryImpl implements GoodsDetailsRepository {
    private GoodsDetailsApi api;

    public GoodsDetailsRepositoryImpl(GoodsDetailsApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<GoodsDetails>> getGoodsDetails(String shopId, String activityDetailId) {
        // A fresh provider is made on every call, so requests share no provider state.
        return api.getGoodsDetails(shopId, activityDetailId).compose(ErrorTransformer
                .<List<GoodsDetails>>create(new GoodsDetailsEmptyProvider()));
    }
}
