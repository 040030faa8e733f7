/*
 * Base menu layout for comments, whose presenter reports through a comment use case taken from
 * ServiceFactory. The class is abstract, so a subclass still has to implement onReportSuccess.
 */
package com.zalnomex.yjx.article.comment.pop_menu;

import android.content.Context;

import com.zalnomex.payment.ServiceFactory;

public abstract class CommentPopMenuLayout extends BasePopMenuLayout {

    @Override
    public PopMenuContract.Presenter createPresenter() {
        return createReportPresenter();
    }

    public CommentPopMenuLayout(Context context) {
        super(context);
    }

    /**
     * Wraps the use case in a new ReportPresenter. Each call creates a fresh presenter and a fresh
     * use case.
     */
    public PopMenuContract.Presenter createReportPresenter() {
        return new ReportPresenter(ServiceFactory.createCommentPopMenuPresenter());
    }
}
