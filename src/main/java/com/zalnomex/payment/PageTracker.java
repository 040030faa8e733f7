/*
 * Page start/end tracking, by default or by explicit name, plus flush.
 */
package com.zalnomex.payment;

public interface PageTracker {
    void pageEnd();

    void pageEnd(String name);

    void pageStart();

    void pageStart(String name);

    void flush();
}
