/*
 * Supplies the video search request to the base presenter. It asks the repository to search by the
 * title held in the validator.
 */
package com.zalnomex.yjx.hotvideo;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;
import com.zalnomex.yjx.data.hotvideo.SearchTitleValidator;

public class SearchFetcher extends BasePresenter<SearchTitleValidator> {

    private HotVideoRepository repository;

    public SearchFetcher(HotVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(SearchTitleValidator params) {
        return repository.searchHotVideo(params.getTitle());
    }
}
