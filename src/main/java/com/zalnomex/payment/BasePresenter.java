/*
 * Runs a subclass-built RxJava Observable on a background scheduler and delivers results on a
 * chosen observe scheduler, keeping the latest Subscription so it can be cancelled. Subclasses
 * build the Observable in createObservable from a typed parameter; callers call subscribe, then
 * unsubscribe when done. The parameter type must implement InputValidator, and NoValidation is a
 * shared instance that always passes.
 */
package com.zalnomex.payment;





import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;
import rx.Subscriber;
import rx.Observable;
public abstract class BasePresenter<Q extends BasePresenter.InputValidator> {

    /**
     * Starts as an empty subscription, so calling unsubscribe before any subscribe never
     * dereferences null.
     */
    protected Subscription subscription = Subscriptions.empty();
    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    public BasePresenter(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public BasePresenter() {
        this(SchedulerProvider.getInstance().getScheduler(), AndroidSchedulers.mainThread());
    }

    public void subscribe(Subscriber subscriber, Q param) {
        // Replaces the stored subscription, so a later unsubscribe cancels only this latest one;
        // checkInput is not called here.
        subscription = createObservable(param)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected abstract Observable createObservable(Q param);

    public interface InputValidator {
        boolean checkInput();

        int getErrorStringRes();
    }

    public interface IntStateHolder {
        int getFirstValue();

        void setFirstValue(int i);

        int getSecondValue();

        void setSecondValue(int i);
    }

    public static class NoValidation implements InputValidator {
        public static final NoValidation INSTANCE = new NoValidation();

        private NoValidation() {
        }

        @Override
        public boolean checkInput() {
            return true;
        }

        @Override
        public int getErrorStringRes() {
            return 0;
        }
    }
}
