package com.zalnomex.yjx.forum.follow;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;

/**
 * Unfollowing a forum from the followed list.
 */
public interface UnfollowContract {

    interface FollowItemListener {
        void unfollowForum(String forumId);
    }

    interface UnfollowView extends MvpView, ActivityContextProvider, FollowItemListener {
        void onForumUnfollowed();
    }

    interface Presenter extends MvpPresenter<UnfollowView> {
        void unfollowForum(String forumId);
    }
}
