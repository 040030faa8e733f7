/*
 * Handles LOAD_REFRESH. It hides the loading indicator on cancel, data and completion, replaces
 * the view's data, and shows errors with the flag set to true.
 */
package com.welrevo.mvpbase.presentation.lce;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;

public class RefreshLoadHandler implements LceHandler {

    private LceView view;

    /**
     * A view that is not an LceView leaves view null, so every callback does nothing and the
     * request's first value stays unset.
     */
    public RefreshLoadHandler(MvpLceView view) {
        if (view instanceof LceView) {
            this.view = (LceView) view;
        }
    }

    @Override
    public void onCancel() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger2.log(e);
        if (view != null) {
            view.showError(e, true);
        }
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onData(Object data) {
        if (view != null) {
            view.hideLoading();
            view.setData(data);
            view.showContent();
        }
    }

    @Override
    public void onPrepareRequest(BasePresenter.IntStateHolder request) {
        if (view != null) {
            // The current item count becomes the first value, e.g. 25 loaded items send 25.
            request.setFirstValue(view.getDataCount());
        }
    }
}
