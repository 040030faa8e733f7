/*
 * Contract between the list-style history screen and its presenter: the view asks to load, delete
 * one entry or clear everything, and the presenter answers with a list, an empty state, or one of
 * two success callbacks that the view turns into a reload.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

import java.util.List;

public interface WatchHistoryLceContract {

    interface Presenter extends MvpPresenter<View2> {
        void clean();
        void deleteItem(String id);
        /**
         * true makes the presenter show a loading dialog before the fetch; false reloads silently,
         * as the success callbacks do.
         */
        void loadData(boolean isShowProgress);
    }

    interface View2 extends MvpView, ActivityContextProvider, MessageView {
        void showWatchList(List<HotVideo> hotVideos);
        /**
         * Called after a single entry is removed; the activity answers with a silent reload.
         */
        void onDeleteSuccess();
        void onCleanSuccess();
        /**
         * Used when the load fails with the empty-history error rather than with an empty list.
         */
        void showEmptyView();
    }

}
