package com.zalnomex.yjx.forum.commend;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.forum.Commend;

/**
 * Posting a comment under a topic.
 */
public interface TopicDetailContract {

    interface View extends MvpView, ActivityContextProvider, MessageView {
        void onCommendSubmitted(Commend commend);
    }

    interface Presenter extends MvpPresenter<View> {
        void submitCommend(String text, String topicId);
    }
}
