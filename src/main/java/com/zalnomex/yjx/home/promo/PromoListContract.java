/*
 * Declares the promo list screen's view, which receives a List of Promo, and its presenter;
 * neither adds anything beyond its base interface.
 */
package com.zalnomex.yjx.home.promo;

import com.welrevo.mvpbase.presentation.lce.LceView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.promo.Promo;

import java.util.List;

public interface PromoListContract {
    interface PromoListView extends LceView<List<Promo>> {

    }

    interface PromoListPresenter extends LcePresenter<PromoListView> {

    }
}
