/*
 * Supplies the hot video list request to the base presenter. Given a query, it asks the repository
 * for one page of videos.
 */
package com.zalnomex.yjx.hotvideo;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;

import java.util.List;

public class HotVideoFetcher extends BasePresenter<HotVideoQuery> {

    private HotVideoRepository repository;

    public HotVideoFetcher(HotVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<HotVideo>> createObservable(HotVideoQuery params) {
        // The first value is the page number and the second is the page size, as HotVideoQuery
        // stores them.
        return repository.getHotVideoList(params.getFirstValue(), params.getSecondValue());
    }
}
