/*
 * getPromoList returns null, not an Observable, so callers must check before subscribing.
 */
package com.zalnomex.yjx.data.promo;

import rx.Observable;

import java.util.List;

/**
 * 空的活动
 */

class EmptyPromoSource {
    public Observable<List<Promo>> getPromoList() {
        return null;
    }
}
