/*
 * Like NoOpUseCase but over the raw validator type; createObservable returns null.
 */
package com.zalnomex.yjx.welcome;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;

public class EmptyUseCase extends BasePresenter {
    @Override
    protected Observable createObservable(BasePresenter.InputValidator inputValidator) {
        return null;
    }
}
