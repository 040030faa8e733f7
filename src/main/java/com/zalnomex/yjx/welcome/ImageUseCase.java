/*
 * Emits one fixed image URL string for any input and never reads the ValidatedInput.
 */
package com.zalnomex.yjx.welcome;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;

public class ImageUseCase extends BasePresenter<ValidatedInput> {
    @Override
    protected Observable createObservable(ValidatedInput input) {
        return Observable.just("http://img.sj33.cn/uploads/allimg/201612/14153VZ8-43.jpg");
    }
}
