/*
 * Pairs the settings view with its presenter. The view receives logout and cache-size results, and
 * it also takes progress, toast and activity-context calls from the interfaces it extends.
 */
package com.zalnomex.yjx.user.set;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SetContract {

    interface View2 extends MvpView, com.welrevo.mvpbase.presentation.MessageView,
            com.welrevo.mvpbase.presentation.ActivityContextProvider{
        void onLogoutSuccess();
        void showCacheSize(String cacheSize);
    }

    interface Presenter extends MvpPresenter<View2>{

        void logout();

        void loadCacheSize();

        void clearCache();
    }
}
