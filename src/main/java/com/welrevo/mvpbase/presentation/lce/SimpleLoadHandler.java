/*
 * Default handler, used for LOAD_POP. It sets data and shows content, and shows errors with the
 * flag set to false. Cancel and completion do nothing.
 */
package com.welrevo.mvpbase.presentation.lce;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.zalnomex.payment.BasePresenter;

public class SimpleLoadHandler implements LceHandler {

    private MvpLceView view;

    public SimpleLoadHandler(MvpLceView view) {
        this.view = view;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onData(Object data) {
        if (view != null) {
            view.setData(data);
            view.showContent();
        }
    }

    @Override
    public void onPrepareRequest(BasePresenter.IntStateHolder request) {
        // Only an LceView can report a count; for other views the request's first value stays as
        // it was.
        if (view instanceof LceView) {
            request.setFirstValue(((LceView) view).getDataCount());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (view != null) {
            view.showError(throwable, false);
        }
    }

    @Override
    public void onComplete() {

    }
}
