package com.zalnomex.yjx.ad.banner;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.data.ad.BannerAd;

import java.util.List;

import rx.Subscriber;

/**
 * Loads the banners of its position when a view attaches and turns the pages on the controller's
 * ticks while more than one banner shows.
 */
public class BannerPresenter extends MvpBasePresenter<BannerContract.View> implements BannerContract.BannerPresenter {
    private final BannerLoader loader;
    private final BannerController controller;
    private final int bannerType;

    public BannerPresenter(BannerLoader loader, BannerController controller, int bannerType) {
        this.loader = loader;
        this.controller = controller;
        this.bannerType = bannerType;
    }

    @Override
    public void attachView(BannerContract.View view) {
        super.attachView(view);
        loadBanners();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        loader.unsubscribe();
        controller.unsubscribe();
    }

    @Override
    public void loadBanners() {
        loader.unsubscribe();
        loader.subscribe(new Subscriber<List<BannerAd>>() {
            @Override
            public void onNext(List<BannerAd> banners) {
                if (isViewAttached()) {
                    getView().showBanners(banners);
                    if (banners != null && banners.size() > 1) {
                        startAutoScroll();
                    } else {
                        stopAutoScroll();
                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.logError(e);
            }
        }, new BannerLoader.BannerType(bannerType));
    }

    @Override
    public void startAutoScroll() {
        controller.unsubscribe();
        controller.subscribe(new Subscriber<Long>() {
            @Override
            public void onNext(Long tick) {
                if (isViewAttached()) {
                    getView().showNextPage();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.logError(e);
            }
        }, BasePresenter.NoValidation.INSTANCE);
    }

    @Override
    public void stopAutoScroll() {
        controller.unsubscribe();
    }
}
