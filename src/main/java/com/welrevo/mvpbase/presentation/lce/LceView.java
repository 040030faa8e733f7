/*
 * Load-content-error view that can also hide its loading indicator and report its item count.
 */
package com.welrevo.mvpbase.presentation.lce;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * 通用View
 */
public interface LceView<M> extends MvpLceView<M> {
    void hideLoading();

    boolean isLoadingMore();

    int getDataCount();
}
