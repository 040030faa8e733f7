/*
 * A use case over NoValidation input whose createObservable returns null instead of a stream.
 */
package com.zalnomex.yjx.welcome;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;

public class NoOpUseCase extends BasePresenter<BasePresenter.NoValidation> {
    @Override
    protected Observable createObservable(BasePresenter.NoValidation noValidation) {
        return null;
    }
}
