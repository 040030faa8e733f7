/*
 * Pairs view and presenter for the watch-history screen: the view is an LceView over a list of
 * HotVideo that also receives onItemDeleted, and the presenter adds deleteItem(itemId) to
 * LcePresenter, as WatchHistoryPresenter implements.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.yjx.data.hotvideo.HotVideo;

import java.util.List;

public interface WatchHistoryContract2 {

    interface View2 extends ActivityContextProvider, MessageView, LceView<List<HotVideo>>{

        void onItemDeleted();
    }

    interface Presenter extends LcePresenter<View2> {

        void deleteItem(String itemId);
    }
}
