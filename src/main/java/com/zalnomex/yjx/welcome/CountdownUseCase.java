/*
 * Produces the splash countdown. Tick n maps to countdownSeconds − n, and take keeps
 * countdownSeconds + 1 values. With the default of 4, the subscriber sees 4, 3, 2, 1, 0 and then
 * completion.
 */
package com.zalnomex.yjx.welcome;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;

public class CountdownUseCase extends BasePresenter<ValidatedInput> {
    private int countdownSeconds;

    public CountdownUseCase() {
        countdownSeconds = 4;
    }

    @Override
    protected Observable createObservable(ValidatedInput input) {
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return toRemaining((Long) o);
                    }

                    public Integer toRemaining(Long aLong) {
                        return countdownSeconds - aLong.intValue();
                    }
                })
                .take(countdownSeconds + 1);
    }
}
