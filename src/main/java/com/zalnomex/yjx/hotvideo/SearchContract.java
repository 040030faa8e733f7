/*
 * Declares the video search roles. The view shows results or an empty state, supplies an activity
 * context and shows messages. The presenter's search takes a title.
 */
package com.zalnomex.yjx.hotvideo;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.hotvideo.SearchVideo;

import java.util.List;

public interface SearchContract {

    interface SearchViewContract extends MvpView, ActivityContextProvider,MessageView {

        void showSearchResults(List<SearchVideo> searchVideos);

        void showEmpty();
    }

    interface SearchPresenterContract extends MvpPresenter<SearchViewContract> {

        void search(String title);

    }
}
