/*
 * Defines the home screen's MVP pair: the view can show an update dialog for an UpdateInfo and
 * also supplies an activity context and messages, while the presenter checks for a newer version.
 */
package com.zalnomex.yjx.home;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

import ezy.boost.update.UpdateInfo;

/**
 * 首页
 *
 */
public interface HomeContract {

    interface View2 extends MvpView, ActivityContextProvider, MessageView {
        /**
         * 升级对话框
         */
        void showUpdate(UpdateInfo updateInfo);
    }

    interface Presenter extends MvpPresenter<View2> {

        /**
         * 检查是否有新版
         */
        void checkUpdate();


    }

}
