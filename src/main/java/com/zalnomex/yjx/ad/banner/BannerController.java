package com.zalnomex.yjx.ad.banner;

import com.zalnomex.payment.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * The carousel's clock: emits a tick every few seconds for as long as it is subscribed.
 */
public class BannerController extends BasePresenter<BasePresenter.NoValidation> {
    public static final long INTERVAL_SECONDS = 4;

    @Override
    protected Observable createObservable(BasePresenter.NoValidation param) {
        return Observable.interval(INTERVAL_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS);
    }
}
