package com.zalnomex.payment;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool behind the background scheduler: a few daemon threads that end after a minute idle.
 */
public class BackgroundExecutor implements Executor {

    private static final int POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());

    private final ThreadPoolExecutor executor;

    public BackgroundExecutor() {
        final AtomicInteger count = new AtomicInteger();
        executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "yjx-background-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
