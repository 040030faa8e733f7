/*
 * Loads the paged hot video list through the LCE base presenter and reuses one query object for
 * every load. When a load fails with a HotVideoEmptyFactory error, the view switches to its empty
 * state.
 */
package com.zalnomex.yjx.hotvideo;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.hotvideo.HotVideoEmptyFactory;

/**
 * 加载视频列表
 */
public class HotVideoPagePresenter extends BaseLcePresenter<HotVideoListContract.HotVideoListViewContract> implements HotVideoListContract.HotVideoListPresenterContract {

    private HotVideoQuery params;

    public HotVideoPagePresenter(BasePresenter useCase) {
        super(useCase);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        if (e instanceof HotVideoEmptyFactory) {
            // This runs only after the base error handling has finished.
            getView().showEmptyState();
        }
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType type) {

        // The query is created on the first request only, with the page size read from the view at
        // that moment. Later requests return the same object whatever the load type.
        if (params == null) {
            params = new HotVideoQuery();
            params.setSecondValue(getView().getPageSize());
        }
        return params;
    }
}
