/*
 * Forwards gift-order queries to GiftOrderApi and composes the result with ErrorTransformer, which
 * is given a new GiftOrderException.
 */
package com.zalnomex.yjx.data.user.order;

import com.zalnomex.payment.ErrorTransformer;
import rx.Observable;
import com.zalnomex.yjx.user.order.giftorder.GiftOrder;
import com.zalnomex.yjx.user.order.giftorder.GiftOrderException;

import java.util.List;

public class GiftOrderRepositoryImpl implements GiftOrderRepository {

    private GiftOrderApi api;

    public GiftOrderRepositoryImpl(GiftOrderApi giftOrderApi) {
        this.api = giftOrderApi;
    }

    @Override
    public Observable<List<GiftOrder>> queryGiftOrders(String phoneNumber) {
        // The phone number is passed through unchanged; if it is null, Retrofit leaves the query
        // parameter out.
        return api.queryGiftOrders(phoneNumber)
                .compose(ErrorTransformer.<List<GiftOrder>>create(new GiftOrderException()));
    }
}
