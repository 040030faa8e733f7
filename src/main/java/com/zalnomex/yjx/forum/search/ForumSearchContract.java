package com.zalnomex.yjx.forum.search;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.forum.Forum;

import java.util.List;

/**
 * Forum search by keyword.
 */
public interface ForumSearchContract {

    interface ForumSearchView extends MvpLceView<List<Forum>>, ActivityContextProvider {
        void search(String word);

        String getKeyword();
    }

    interface ForumSearchPresenter extends LcePresenter<ForumSearchView> {
    }
}
