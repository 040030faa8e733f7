package com.zalnomex.yjx.forum.topic;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.forum.Forum;

/**
 * The forum screen loads its forum and follows or unfollows it.
 */
public interface TopicActivityContract {

    interface TopicActivityView extends MvpLceView<Forum>, ActivityContextProvider {
        String getForumId();

        void setMenuMode(int mode);
    }

    interface TopicActivityPresenter extends LcePresenter<TopicActivityView> {
        void followForum();

        void unfollowForum();
    }
}
