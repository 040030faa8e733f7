/*
 * Builds the menu's presenter for topics from the topic and topic report repositories, and adds a
 * confirmation step before a delete.
 */
package com.zalnomex.yjx.forum.topic.pop_menu;

import android.content.Context;
import android.view.View;

import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.util.KeyboardUtil;

public abstract class TopicPopMenuLayout extends BasePopMenuLayout{

    @Override
    public PopMenuPresenter createPresenter() {
        return createTopicPresenter();
    }

    public TopicPopMenuLayout(Context context) {
        super(context);
    }

    public PopMenuPresenter createTopicPresenter() {
        return new DefaultPopMenuPresenter(Injection.provideTopicRepository(),
                Injection.provideTopicReportRepository());
    }

    /**
     * Unlike the base hook, this method does not delete directly: presenter.delete is called only
     * from the listener handed to the confirm dialog.
     */
    @Override
    public void onDeleteAction() {
        KeyboardUtil.showDeleteConfirmDialog(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().delete();
            }
        });
    }
}
