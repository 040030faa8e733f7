package com.zalnomex.yjx.forum.send;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

import java.util.List;

import me.iwf.photopicker.entity.Media;

/**
 * Posting a topic with text and picked photos or a video.
 */
public interface SendContract {

    interface SendView extends MvpView, ActivityContextProvider, MessageView {
        String getContent();

        String getForumId();

        List<Media> getMediaList();

        void onSendSuccess();

        void showToast(String message);
    }

    interface SendPresenter extends MvpPresenter<SendView> {
        void send();
    }
}
