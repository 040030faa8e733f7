/*
 * Sends a comment like by handing the request value's id and content to the repository's
 * agree-state call. The presenter builds that request value from the comment id and the article
 * id.
 */
package com.zalnomex.yjx.article.comment.list;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.article.comment.pop_menu.ReportRequestValue;
import rx.Observable;
import com.zalnomex.yjx.data.article.ArticleRepository;

/**
 * 论文评论点赞
 */
public class LikeUseCase extends BasePresenter<ReportRequestValue> {

    private ArticleRepository articleRepository;

    public LikeUseCase(ArticleRepository articleRepository) {
        this.articleRepository = articleRepository;
    }

    @Override
    protected Observable createObservable(ReportRequestValue requestValue) {
        // The repository receives only these two strings.
        return articleRepository.setCommentAgreeState(requestValue.getId(), requestValue.getContent());
    }
}
