/*
 * Pairs the splash presenter with its view. Once consent is stored, checkPrivacyProtocol leads to
 * start. The view receives ads and countdown text and owns navigation, where proceed chooses
 * between openGuide and openMainPage.
 */
package com.zalnomex.yjx.welcome;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.ad.SplashAd;

public interface SplashContract {
    interface Presenter extends MvpPresenter<View2> {
        void start();

        void checkPrivacyProtocol();
    }

    interface View2 extends MvpView, ActivityContextProvider,
            MessageView {

        void showSplashAd(SplashAd splashAd);

        void showSkipText(String text);

        void proceed(boolean finish);

        void openMainPage(boolean finish);

        void openGuide(boolean finish);

        void openPrivacyProtocol();
    }
}
