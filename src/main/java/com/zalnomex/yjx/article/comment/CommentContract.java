/*
 * Groups the interfaces around the comment bar: the presenter actions (send, like, share), the
 * view those actions drive, and the callbacks a host implements to supply the article and react to
 * sent comments or the edit layer. CommentView combines messaging, keyboard control and reply
 * targeting, so one layout can serve as all of them.
 */
package com.zalnomex.yjx.article.comment;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.umeng.socialize.media.UMWeb;
import com.zalnomex.yjx.data.article.Comment;

public interface CommentContract {

    interface KeyboardController {
        void hideKeyboard();
        void showKeyboard();
    }

    interface ReplyTargetListener {
        /**
         * 回复某个评论
         *
         * @param replyToId 被回复评论的ID
         * @param replyToName 被回复评论的发送者名称
         */
        void setReplyTarget(String replyToId, String replyToName);
    }

    interface EditLayerListener {

        void showEditLayer();

        void hideEditLayer();

    }

    interface CommentPresenter extends MvpPresenter<CommentView> {

        /**
         * 发表评论
         * @param content 内容
         * @param articleId 文章ID
         * @param replyToId 回复某个评论ID
         */
        void sendComment(String content, String articleId, String replyToId);

        /**
         * 文章点赞/取消点赞
         * @param articleId 文章ID
         */
        void likeArticle(String articleId);

        /**
         * 分享文章
         */
        void shareArticle(String articleId);

    }

    interface CommentView extends MvpView, ActivityContextProvider, MessageView, KeyboardController, ReplyTargetListener {

        /**
         * 发表评论成功
         */
        void showNewComment(Comment comment);

        /**
         * 设置是否点赞
         */
        void setLiked(boolean liked);

    }

    /**
     * Implemented by the host screen; its article id is used by each send, like and share request
     * from the layout.
     */
    interface CommentSendCallback {

        void onCommentSent(Comment comment);

        String getArticleId();

        UMWeb getShareMedia();

    }

}
