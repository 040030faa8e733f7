package com.zalnomex.yjx.forum;

import com.zalnomex.payment.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Runs a forum request in the background and hands its result to onResult on the main thread;
 * errors are dropped, so a failed load leaves the view as it was.
 */
public abstract class ForumSubscriber<T> extends Subscriber<T> {

    public static <T> Subscription run(Observable<T> observable, ForumSubscriber<T> subscriber) {
        return observable.subscribeOn(SchedulerProvider.getInstance().getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected abstract void onResult(T result);

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
