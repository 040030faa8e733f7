/*
 * Use case that turns ArticleListParams into a repository query, choosing either a keyword search
 * or a category listing.
 */
package com.zalnomex.yjx.article;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleRepository;

public class ArticleListLoader extends BasePresenter<ArticleListParams> {

    ArticleRepository repository;

    public ArticleListLoader(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(ArticleListParams request) {
        // Search mode queries by keyword and does not read the category id; otherwise the keyword
        // is not read. Both paths pass the two paging values and the refresh flag through
        // unchanged.
        if (request.isSearching()) {
            return repository.getArticlesFromNetwork(request.getKeyword(),
                    request.getFirstValue(), request.getSecondValue(), request.isRefresh());
        } else {
            return repository.getArticles(request.getCategoryId(),
                    request.getFirstValue(), request.getSecondValue(), request.isRefresh());
        }
    }

}
