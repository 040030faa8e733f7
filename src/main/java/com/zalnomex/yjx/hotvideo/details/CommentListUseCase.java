/*
 * Builds the observable for one page of comments from a SearchKeywordValidator, passing its
 * keyword, first value and second value in that order to the repository. CommentPresenter fills
 * the keyword with the video id and the second value with the page size.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;
import com.zalnomex.yjx.data.hotvideo.SearchKeywordValidator;

public class CommentListUseCase extends BasePresenter<SearchKeywordValidator> {
    private HotVideoRepository repository;

    public CommentListUseCase(HotVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(SearchKeywordValidator inputValidator) {
        return repository.getHotVideoComments(inputValidator.getKeyword(), inputValidator
                .getFirstValue(), inputValidator.getSecondValue());
    }
}
