package com.zalnomex.yjx.ad.banner;

import com.zalnomex.payment.SchedulerProvider;
import com.zalnomex.yjx.data.ad.AdRepository;

/**
 * The name some screens use for BannerPresenter.
 */
public class BannerPresenterImpl extends BannerPresenter {

    public BannerPresenterImpl(BannerLoader loader, BannerController controller, int bannerType) {
        super(loader, controller, bannerType);
    }

    /**
     * Loader and clock built here; both run on the provider's scheduler, which BasePresenter
     * takes from SchedulerProvider.getInstance().
     */
    public BannerPresenterImpl(AdRepository repository, SchedulerProvider schedulerProvider, int bannerType) {
        super(new BannerLoader(repository), new BannerController(), bannerType);
    }
}
