/*
 * Serves seckill data from PanicBuyApi. The list call waits three seconds before issuing the
 * request, then composes it with an ErrorTransformer built from a PanicBuyViewStateFactory. The
 * eligibility check goes straight to the API with no delay or transform.
 */
package com.zalnomex.yjx.data.panic_buy;

import com.zalnomex.payment.ErrorTransformer;
import rx.Observable;
import rx.functions.Func1;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 秒杀 Impl
 */

public class PanicBuyRepositoryImpl implements PanicBuyRepository {

    private PanicBuyApi api;

    public PanicBuyRepositoryImpl(PanicBuyApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<PanicBuyAct>> getPanicBuyList() {
        // Observable.timer emits a single 0L after the delay, by default on RxJava's computation
        // scheduler. The value is ignored, and the request starts only when the timer fires, once
        // per subscription.
        return Observable.timer(3, TimeUnit.SECONDS).flatMap(new Func1<Long, Observable<List<PanicBuyAct>>>() {
            @Override
            public Observable<List<PanicBuyAct>> call(Long aLong) {
                return fetchAfterDelay(aLong);
            }

            public Observable<List<PanicBuyAct>> fetchAfterDelay(Long integer) {
                return api.getPanicBuyList()
                        .compose(ErrorTransformer.<List<PanicBuyAct>>create(new PanicBuyViewStateFactory()));
            }
        });
    }

    @Override
    public Observable<Void> judgeSecKill(String secKillId) {
        return api.judgeSecKill(secKillId);
    }
}
