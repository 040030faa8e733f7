/*
 * Declares the view and presenter roles for the paged comment list. The view supplies the article
 * id and context and shows like results and an error panel; the presenter adds liking a comment to
 * the usual load lifecycle.
 */
package com.zalnomex.yjx.article.comment.list;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.zalnomex.yjx.data.article.Comment;

import java.util.List;

public interface CommentListContract {

    interface CommentListView extends ActivityContextProvider, PagedLceView<List<Comment>> {
        /*配置*/
        String getArticleId();

        /**
         * The list presenter calls this with the result's message and success flag.
         */
        void setLikeStatus(String commentId, Boolean result);
        /**
         * CommentListFragment treats a null config as a request to hide the panel.
         */
        void showErrorView(LceViewConfig error);
        void hideErrorView();


    }

    interface CommentListPresenterContract extends LcePresenter<CommentListView> {
        void likeComment(String commentId);
    }
}
