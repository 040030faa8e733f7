/*
 * Pairs view and presenter for deleting a single history item: deleteItem takes the item id, and
 * the view hears onHistoryChanged after a successful delete.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface DeleteHistoryItemContract {

    interface View2 extends MvpView, ActivityContextProvider, MessageView{

        void onHistoryChanged();
    }

    interface Presenter extends MvpPresenter<View2>{

        void deleteItem(String itemId);
    }
}
