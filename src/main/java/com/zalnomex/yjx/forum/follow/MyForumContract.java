package com.zalnomex.yjx.forum.follow;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.zalnomex.yjx.data.forum.Forum;

import java.util.List;

/**
 * The forums the user runs.
 */
public interface MyForumContract {

    interface ForumListView extends MvpView, ActivityContextProvider {
        void loadMyForums();

        void setData(List<Forum> forums);
    }

    interface Presenter extends MvpPresenter<ForumListView> {
        void loadForums();
    }
}
