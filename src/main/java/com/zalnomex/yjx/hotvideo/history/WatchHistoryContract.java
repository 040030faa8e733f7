/*
 * Pairs the clear-history presenter with the view it drives: clean() starts clearing, and the view
 * reports success through onCleanSuccess while also supplying an activity context and messages.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface WatchHistoryContract {

    interface Presenter extends MvpPresenter<View2> {
        void clean();
    }

    interface View2 extends MvpView, ActivityContextProvider, MessageView {
        void onCleanSuccess();
    }

}
