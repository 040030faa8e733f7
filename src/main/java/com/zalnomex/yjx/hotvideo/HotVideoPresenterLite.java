/*
 * Loads the hot video list through the LCE base presenter without any empty-state handling. It
 * reuses one query that is created on the first request.
 */
package com.zalnomex.yjx.hotvideo;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

/**
 * 加载视频列表
 */
public class HotVideoPresenterLite extends BaseLcePresenter<HotVideoListContract.HotVideoListViewContract> implements HotVideoListContract.HotVideoListPresenterContract {

    private HotVideoQuery params;

    public HotVideoPresenterLite(BasePresenter useCase) {
        super(useCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType type) {

        // Unlike the paged presenter, this sets no page size, so the query's page size stays 0
        // until something sets it.
        if (params == null) {
            params = new HotVideoQuery();
        }
        return params;
    }
}
