/*
 * Concrete comment bar that gives BaseCommentLayout a CommentPresenterImpl built from
 * ServiceFactory objects.
 */
package com.zalnomex.yjx.article.comment;

import android.content.Context;
import android.util.AttributeSet;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.article.comment.CommentContract.CommentPresenter;

/**
 * 评论输入控件
 */
public class CommentLayout extends BaseCommentLayout {

    @Override
    public CommentPresenter createPresenter() {
        return buildPresenter();
    }

    public CommentLayout(Context context) {
        super(context);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentPresenter buildPresenter() {
        // Arguments are positional: the third one, from createArticleCommentPresenter, fills the
        // like use case slot of CommentPresenterImpl.
        return new CommentPresenterImpl(
                ServiceFactory.createCommentLoader(),
                ServiceFactory.createShareUseCase(),
                ServiceFactory.createArticleCommentPresenter()
        );
    }
}
