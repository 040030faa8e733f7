/*
 * Presenter for the comment bar that turns view actions into three use cases: sending a comment,
 * liking an article and recording a share. Each action builds its params and hands them, with a
 * use case, to MvpRequestExecutor. Send and like pass success callbacks that update the view,
 * while share passes none. Detaching the view unsubscribes all three use cases.
 */
package com.zalnomex.yjx.article.comment;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import rx.functions.Action1;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.article.comment.CommentContract.CommentPresenter;
import com.zalnomex.yjx.article.comment.CommentContract.CommentView;
import com.zalnomex.yjx.data.article.Comment;
import com.zalnomex.yjx.util.MvpRequestExecutor;

public class CommentPresenterImpl extends MvpBasePresenter<CommentView> implements CommentPresenter {

    private BasePresenter sendCommentUseCase;
    private BasePresenter shareUseCase;
    private BasePresenter likeUseCase;

    public CommentPresenterImpl(BasePresenter<CommentParams> sendCommentUseCase,
                                BasePresenter<ShareIdInput> shareUseCase,
                                BasePresenter<LikeIdInput> likeUseCase) {
        this.sendCommentUseCase = sendCommentUseCase;
        this.shareUseCase = shareUseCase;
        this.likeUseCase = likeUseCase;
    }

    @Override
    public void detachView(boolean retainingView) {
        super.detachView(retainingView);
        // The view is detached first, then pending results are unsubscribed so they no longer
        // arrive.
        sendCommentUseCase.unsubscribe();
        shareUseCase.unsubscribe();
        likeUseCase.unsubscribe();
    }

    @Override
    public void sendComment(String content, String articleId, String replyToId) {
        // A send requested while no view is attached is dropped.
        if(isViewAttached()) {
            Logger2.i("===  发布评论 ===");
            // The executor gets the sending message resource; the success value is cast to
            // Comment, so the use case must emit a Comment.
            MvpRequestExecutor.builder(this)
                    .setInputChecker(new CommentParams(content, articleId, replyToId))
                    .setRequest(sendCommentUseCase)
                    .setMessageRes(R.string.sending)
                    .setSuccessCallback(new Action1() {
                        @Override
                        public void call(Object o) {
                            onCommentSent((Comment) o);
                        }

                        public void onCommentSent(Comment comment) {
                            getView().showNewComment(comment);
                        }
                    }).execute();
        }
    }

    @Override
    public void likeArticle(String articleId) {
        // A like requested while no view is attached is dropped.
        if(isViewAttached()) {
            Logger2.i("=== 帖子点赞 ===");
            MvpRequestExecutor.builder(this)
                    .setInputChecker(new LikeIdInput(articleId))
                    .setRequest(likeUseCase)
                    .setSuccessCallback(new Action1() {
                        @Override
                        public void call(Object o) {
                            // The result is the like state to show; it overrides the icon that the
                            // layout has already flipped.
                            onLiked((Boolean) o);
                        }

                        public void onLiked(Boolean liked) {
                            getView().setLiked(liked);
                        }
                    }).execute();
        }
    }

    @Override
    public void shareArticle(String articleId) {
        // Unlike send and like, this runs without checking for an attached view, and its result is
        // not shown.
        Logger2.i("===  分享 ===");
        MvpRequestExecutor.builder(this)
                .setInputChecker(new ShareIdInput(articleId))
                .setRequest(shareUseCase)
                .execute();
    }

}
