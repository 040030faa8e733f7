/*
 * A use case that loads an article by id from the repository. It calls generateHtml on the result
 * before emitting it, so subscribers always receive an article with its HTML prepared.
 */
package com.zalnomex.yjx.article.detail;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.article.ArticleDetail;
import com.zalnomex.yjx.data.article.ArticleRepository;

/***
 * 文章详情
 */
public class ArticleDetailPresenter extends BasePresenter<ArticleRequestValue> {
    private ArticleRepository articleRepository;

    public ArticleDetailPresenter(ArticleRepository repository) {
        this.articleRepository = repository;
    }

    @Override
    protected Observable createObservable(ArticleRequestValue requestValue) {
        return articleRepository.getArticleDetail(requestValue.getArticleId())
                .map(new Func1<ArticleDetail, ArticleDetail>() {
                    @Override
                    public ArticleDetail call(ArticleDetail value) {
                        return withHtml(value);
                    }

                    // Calls generateHtml on the same object and returns it.
                    public ArticleDetail withHtml(ArticleDetail value) {
                        value.generateHtml();
                        return value;
                    }
                });
    }
}
