package com.zalnomex.yjx.ad.banner;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.ad.AdRepository;

import rx.Observable;

/**
 * Loads the banners of one position from the ad repository.
 */
public class BannerLoader extends BasePresenter<BannerLoader.BannerType> {
    private AdRepository repository;

    public BannerLoader(AdRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(BannerType param) {
        return repository.getBanners(param.type);
    }

    public static class BannerType implements BasePresenter.InputValidator {
        final int type;

        public BannerType(int type) {
            this.type = type;
        }

        @Override
        public boolean checkInput() {
            return true;
        }

        @Override
        public int getErrorStringRes() {
            return 0;
        }
    }
}
