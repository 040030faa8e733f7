/*
 * Defines the comment screen's MVP contract. The presenter loads pages of HotVideoComment through
 * the LCE base, submits a comment and runs a video request. The view supplies the video id and
 * page size and receives the callbacks.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.zalnomex.yjx.data.hotvideo.HotVideoComment;

import java.util.List;

public interface CommentContract {

    interface Presenter extends LcePresenter<View2> {

        void submitComment(String nick, String comment);

        void loadVideo(String videoId);
    }

    interface View2 extends ActivityContextProvider, MessageView,
            PagedLceView<List<HotVideoComment>>{

        String getVideoId();

        void onCommentSubmitted();

        void showVideo();
    }
}
