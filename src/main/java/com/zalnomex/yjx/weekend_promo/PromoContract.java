/*
 * Pairs the view and presenter interfaces for the promotion guide screen. The presenter loads the
 * guide and the view shows it. The view also supplies an activity context, which the presenter
 * needs when it maps errors.
 */
package com.zalnomex.yjx.weekend_promo;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.promo.weekend.PromoGuide;

public class PromoContract {

    interface View2 extends MvpView, ActivityContextProvider, MessageView {
        void showPromoGuide(PromoGuide promoGuide);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadPromoGuide();
    }
}
