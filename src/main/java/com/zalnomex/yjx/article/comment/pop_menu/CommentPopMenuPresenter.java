/*
 * A use case that turns a report request into a repository call. It sends the request's id and
 * content to ArticleRepository.likeComment and returns the resulting Observable.
 */
package com.zalnomex.yjx.article.comment.pop_menu;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleRepository;

public class CommentPopMenuPresenter extends BasePresenter<ReportRequestValue> {

    private ArticleRepository articleRepository;

    public CommentPopMenuPresenter(ArticleRepository commentRepository) {
        this.articleRepository = commentRepository;
    }

    @Override
    protected Observable createObservable(ReportRequestValue requestValue) {
        return articleRepository.likeComment(
                requestValue.getId(), requestValue.getContent());
    }
}
