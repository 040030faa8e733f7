package com.zalnomex.yjx.forum.home.all;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.zalnomex.yjx.data.forum.Forum;

import java.util.List;

/**
 * The paged list of all forums.
 */
public interface NewsForumContract {

    interface NewsForumView extends ActivityContextProvider, PagedLceView<List<Forum>> {
    }

    interface NewsForumPresenter extends LcePresenter<NewsForumView> {
    }
}
