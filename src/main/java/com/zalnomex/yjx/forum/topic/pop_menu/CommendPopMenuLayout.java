/*
 * Builds the menu's presenter for comments by pairing the comment repository with the comment
 * report repository from Injection; createPresenter just delegates to createCommentPresenter,
 * which a subclass may override.
 */
package com.zalnomex.yjx.forum.topic.pop_menu;

import android.content.Context;

import com.zalnomex.yjx.Injection;

public abstract class CommendPopMenuLayout extends BasePopMenuLayout {


    @Override
    public PopMenuPresenter createPresenter() {
        return createCommentPresenter();
    }

    public CommendPopMenuLayout(Context context) {
        super(context);
    }

    public PopMenuPresenter createCommentPresenter() {
        return new DefaultPopMenuPresenter(Injection.provideCommentRepository(),
                Injection.provideCommentReportRepository());
    }


}
