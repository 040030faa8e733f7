/*
 * Contract for AutoScrollView children: show an item, give its display time in milliseconds, and
 * reset.
 */
package com.zalnomex.yjx.home.notice.base;

public interface ScrollItem<T> {
    void bind(T data);

    int getSleepTime();

    void clear();
}
