/*
 * MVP contract for the web screen: the presenter's submit starts a request, and the view receives
 * the resulting URL through showUrl.
 */
package com.zalnomex.yjx.car_life.web;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface YjxWebContract {

    interface Presenter extends MvpPresenter<View2> {
        void submit();
    }

    interface View2 extends MvpView, ActivityContextProvider, MessageView {
        void showUrl(String url);
    }
}
