/*
 * Handles LOAD_MORE for a PagedLceView. It writes the next page number and the page size into the
 * request, passes data to showData, and turns load more on or off by whether this request
 * delivered data.
 */
package com.welrevo.mvpbase.presentation.lce;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;

public class PageLoadHandler implements LceHandler {

    private PagedLceView view;
    /**
     * True only once data has arrived since the last onPrepareRequest; onCancel and onComplete use
     * it to set load more.
     */
    private boolean hasLoaded;

    public PageLoadHandler(PagedLceView view) {
        this.view = view;
    }

    @Override
    public void onCancel() {
        if (view != null) {
            view.setLoadMoreEnabled(hasLoaded);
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
    public void onData(Object data) {
        if (view != null) {
            view.showData(data);
            view.showContent();

            hasLoaded = true;
        }
    }

    @Override
    public void onComplete() {
        if (view != null) {
            // A request that ended without data, for example after an error, leaves load more
            // disabled.
            view.setLoadMoreEnabled(hasLoaded);
        }
    }

    @Override
    public void onPrepareRequest(BasePresenter.IntStateHolder request) {
        hasLoaded = false;
        // Asks for the page after the view's current one, e.g. getPage() 2 and page size 10 set
        // the first value to 3 and the second to 10.
        request.setFirstValue(view.getPage() + 1);
        request.setSecondValue(view.getPageSize());
    }
}
