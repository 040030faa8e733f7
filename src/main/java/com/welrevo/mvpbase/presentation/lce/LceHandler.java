/*
 * Per-load-type callbacks the presenter calls: request preparation, cancel, data, error and
 * completion.
 */
package com.welrevo.mvpbase.presentation.lce;

import com.zalnomex.payment.BasePresenter;

/**
 * loadData的分类操作
 */

public interface LceHandler<M> {
    void onCancel();

    void onData(M data);

    void onPrepareRequest(BasePresenter.IntStateHolder request);

    void onError(Throwable throwable);

    void onComplete();
}
