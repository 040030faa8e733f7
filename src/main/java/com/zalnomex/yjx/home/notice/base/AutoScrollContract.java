/*
 * Declares the MVP pair for the auto-scrolling strip: the view takes a list and controls
 * scrolling, and the presenter only loads data.
 */
package com.zalnomex.yjx.home.notice.base;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface AutoScrollContract {

    interface AutoScrollMvpView<T> extends MvpView {
        void setDataList(List<T> tList);
        void loadData();
        void pause();
        void startScroll();
    }

    interface AutoScrollMvpPresenter extends MvpPresenter<AutoScrollMvpView> {
        void loadData();
    }
}
