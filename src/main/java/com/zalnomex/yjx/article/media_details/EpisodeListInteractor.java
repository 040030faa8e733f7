/*
 * Supplies, through createObservable, the repository's episode request for the article id held by
 * an ArticleIdValidator.
 */
package com.zalnomex.yjx.article.media_details;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleIdValidator;
import com.zalnomex.yjx.data.article.ArticleRepository;

public class EpisodeListInteractor extends BasePresenter<ArticleIdValidator> {
    private ArticleRepository repository;
    public EpisodeListInteractor(ArticleRepository repository){
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(ArticleIdValidator articleId) {
        return repository.getEpisodes(articleId.getArticleId());
    }
}
