/*
 * Init and release pair for an analytics setup component.
 */
package com.zalnomex.payment;

public interface AnalyticsLifecycle {

    void init();

    void release();
}
