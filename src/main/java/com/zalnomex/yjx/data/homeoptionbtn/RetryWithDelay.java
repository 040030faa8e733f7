/*
 * Handler for retryWhen: each upstream error either schedules a resubscription after a fixed delay
 * or, once the allowed retries are used up, ends the stream with that error.
 */
package com.zalnomex.yjx.data.homeoptionbtn;

import android.util.Log;

import rx.Observable;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Func1 {
    private final int maxRetries;
    private final int delayMillis;
    /**
     * Counts retries on this instance and is never reset, so reusing one instance across streams
     * shares one retry budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Object call(Object o) {
        return retryWithDelay((Observable) o);
    }

    public Observable<?> retryWithDelay(final Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return handleError((Throwable) o);
            }

            public Observable<?> handleError(Throwable attempt) {
                ++retryCount;
                if (retryCount <= maxRetries) {
                    Log.i("RetryWithDelay", "=== 第" + retryCount + "次重试 ===");
                    // The timer's single emission tells retryWhen to resubscribe; with maxRetries
                    // 3, the fourth error goes to the error branch.
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                } else {
                    return Observable.error(attempt);
                }
            }
        });
    }
}
