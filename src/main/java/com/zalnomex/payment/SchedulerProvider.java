/*
 * Lazily created singleton that hands out the background Scheduler that BasePresenter subscribes
 * on by default. setScheduler overrides it until resetScheduler restores the
 * BackgroundExecutor-backed default.
 */
package com.zalnomex.payment;


import rx.Scheduler;
import rx.schedulers.Schedulers;
public class SchedulerProvider {

    private static SchedulerProvider instance;

    private Scheduler defaultScheduler;
    private Scheduler customScheduler;

    public static SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    private SchedulerProvider() {
        defaultScheduler = Schedulers.from(new BackgroundExecutor());
    }

    public Scheduler getScheduler() {
        // An override set through setScheduler wins; null falls back to the default, so
        // setScheduler(null) acts like resetScheduler.
        return customScheduler == null ? defaultScheduler : customScheduler;
    }

    public void setScheduler(Scheduler scheduler) {
        this.customScheduler = scheduler;
    }

    public void resetScheduler() {
        customScheduler = null;
    }
}
