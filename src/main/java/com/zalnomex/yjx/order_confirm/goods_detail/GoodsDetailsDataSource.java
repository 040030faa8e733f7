/*
 * Adapts the goods-details repository to the BasePresenter request pattern by turning a
 * GoodsIdValidator input into the repository's Observable.
 */
package com.zalnomex.yjx.order_confirm.goods_detail;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.order_confirm.GoodsDetailsRepository;
import com.zalnomex.yjx.data.order_confirm.GoodsIdValidator;

public class GoodsDetailsDataSource extends BasePresenter<GoodsIdValidator> {

    private GoodsDetailsRepository repository;

    public GoodsDetailsDataSource(GoodsDetailsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(GoodsIdValidator input) {
        // Each call builds a new Observable from the goods id and goods name read off the input.
        return repository.getGoodsDetails(input.getGoodsId(), input.getGoodsName());
    }
}
