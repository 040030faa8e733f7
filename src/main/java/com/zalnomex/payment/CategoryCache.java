package com.zalnomex.payment;

import rx.Observable;

/**
 * A cache of categories: store, clear, and fetch (from the cache or its source).
 */
public interface CategoryCache<T> {
    void cacheCategories(T categories);

    void clearCategories();

    Observable<T> fetchCategories();
}
