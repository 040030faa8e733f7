/*
 * Supplies the splash-ad stream by returning the repository's getSplashAd observable. It ignores
 * the input validator, which is why SplashPresenter subscribes with null.
 */
package com.zalnomex.yjx.welcome;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.ad.AdRepository;
import com.zalnomex.yjx.data.ad.SplashAd;

public class SplashAdUseCase extends BasePresenter {

    private AdRepository repository;

    public SplashAdUseCase(AdRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<SplashAd> createObservable(BasePresenter.InputValidator inputValidator) {
        return repository.getSplashAd();
    }
}
