/*
 * Pairs a promo ad view with its presenter: the presenter's loadPromoAds fetches ads and hands
 * them to the view's setDataList.
 */
package com.zalnomex.yjx.home.promo;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.ad.PromoAd;

import java.util.List;

public interface PromoAdContract {
    interface BindSafeCardView extends MvpView {
        void setDataList(List<PromoAd> ads);

        void reloadAds();
    }

    interface BindSafeCardPresenter extends MvpPresenter<BindSafeCardView> {
        void loadPromoAds();
    }
}
