/*
 * Requests an article's comment list. The input's article id and content, plus its two ints turned
 * into strings, are passed to the repository, and the resulting Observable is the request.
 */
package com.zalnomex.yjx.article.comment.list;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleRepository;

/**
 * 获取文章的评论列表
 */
public class CommentSubmitUseCase extends BasePresenter<CommentInput> {

    private ArticleRepository articleRepository;

    public CommentSubmitUseCase(ArticleRepository articleRepository) {
        this.articleRepository = articleRepository;
    }

    @Override
    protected Observable createObservable(CommentInput requestValue) {
        // Both ints are converted with String.valueOf, so an unset first value is sent as "0".
        return articleRepository.getComments(requestValue.getArticleId(), requestValue.getContent()
                , String.valueOf(requestValue.getFirstValue())
                , String.valueOf(requestValue.getSecondValue()));
    }
}
