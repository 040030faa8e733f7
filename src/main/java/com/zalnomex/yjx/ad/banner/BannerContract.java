package com.zalnomex.yjx.ad.banner;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.ad.BannerAd;

import java.util.List;

/**
 * A banner carousel: the presenter loads the banners of one position and drives the automatic
 * page turns; the view shows them.
 */
public interface BannerContract {

    interface View extends MvpView {
        void showBanners(List<BannerAd> banners);

        void showNextPage();
    }

    interface Presenter extends MvpPresenter<View> {
        void loadBanners();

        void startAutoScroll();

        void stopAutoScroll();
    }

    /**
     * The name some screens use for the banner presenter.
     */
    interface BannerPresenter extends Presenter {
    }
}
