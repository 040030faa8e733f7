/*
 * Use case that posts a comment or a reply by passing the content, article id, reply target and
 * type of CommentParams to the repository.
 */
package com.zalnomex.yjx.article.comment;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleRepository;

public class CommentLoader extends BasePresenter<CommentParams> {

    private ArticleRepository repository;

    public CommentLoader(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(CommentParams request) {
        // The type was fixed when the params were built: 3 for a reply, 1 otherwise.
        return repository.addComment(request.getContent(), request.getArticleId(),
                request.getReplyToId(), request.getType());
    }
}
