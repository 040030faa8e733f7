/*
 * Supplies the top-three hot video request to the base presenter. The repository call takes no
 * input, so the validator argument is never read, and HotVideoTop3Presenter passes null for it.
 */
package com.zalnomex.yjx.hotvideo;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;
import com.zalnomex.yjx.data.hotvideo.SearchTitleValidator;

public class HotVideoTop3Fetcher extends BasePresenter<SearchTitleValidator> {

    private HotVideoRepository repository;

    public HotVideoTop3Fetcher(HotVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(SearchTitleValidator params) {
        return repository.getHotVideoTop3();
    }
}
