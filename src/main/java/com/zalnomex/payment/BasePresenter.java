package com.zalnomex.payment;

/**
 * Runs the stream built by createObservable on the subscribe scheduler and delivers results on the
 * observe scheduler.
 */
public abstract class BasePresenter<Q extends BasePresenter.InputValidator> {

    protected SubscriptionHandle subscription = SubscriptionFactory.empty();
    private ThreadScheduler subscribeScheduler;
    private ThreadScheduler observeScheduler;

    public BasePresenter(ThreadScheduler subscribeScheduler, ThreadScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public BasePresenter() {
        // The scheduler is read once here, so a later setScheduler call does not affect presenters
        // already built.
        this(SchedulerProvider.getInstance().getScheduler(), UiSchedulers.mainThread());
    }

    public void subscribe(ResultSubscriber subscriber, Q param) {
        // Replaces the previous handle without unsubscribing it, so call unsubscribe first to stop
        // an earlier run.
        subscription = createObservable(param)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        // Skips handles already unsubscribed, including the initial empty one.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected abstract TaskStream createObservable(Q param);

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

    /**
     * Shared validator that always passes; its error resource is 0 since no error is ever
     * reported.
     */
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
