package com.zalnomex.yjx.article.comment.list;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.article.comment.pop_menu.CommentPopMenuRequest;
import com.zalnomex.payment.cga;
import com.zalnomex.yjx.data.article.ArticleRepository;

/**
 * 论文评论点赞
 */
public class LikeUseCase extends BasePresenter<CommentPopMenuRequest> {

    private ArticleRepository articleRepository;

    public LikeUseCase(ArticleRepository articleRepository) {
        this.articleRepository = articleRepository;
    }

    @Override
    protected cga buildObservable(CommentPopMenuRequest requestValue) {
        // The comment id comes first and the article id second. No like or unlike flag is sent.
        return articleRepository.setCommentAgreeState(requestValue.getCommentId(), requestValue.getArticleId());
    }
}
