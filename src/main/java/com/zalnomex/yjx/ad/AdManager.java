package com.zalnomex.yjx.ad;

import android.app.Activity;

import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.BannerAdCache;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.SchedulerProvider;
import com.zalnomex.yjx.data.ad.AdRepository;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.ad.BannerAd;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Pop-up ad of a screen: asks the server for the pop-up banner and shows it in PopAdActivity
 * once. The banner last shown is kept in BannerAdCache by its position, so the same ad does not
 * pop up again; a new ad from the server does.
 */
public class AdManager {
    public static final int POP_AD_TYPE = AdRepositoryImpl.BANNER_TYPE_2;

    private final AdRepository repository;
    private final BannerAdCache cache;
    private Subscription subscription;

    public AdManager(AdRepository repository, BannerAdCache cache) {
        this.repository = repository;
        this.cache = cache;
    }

    public void init(final Activity activity) {
        destroy();
        subscription = repository.getBanners(POP_AD_TYPE)
                .subscribeOn(SchedulerProvider.getInstance().getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BannerAd>>() {
                    @Override
                    public void onNext(List<BannerAd> banners) {
                        BannerAd ad = firstShown(banners);
                        if (ad != null && !activity.isFinishing() && !wasShown(ad)) {
                            ad.setLastShowTime(System.currentTimeMillis());
                            cache.replaceBanner(ad);
                            ActivityLauncher.openPopAd(activity, ad.getUrl(), ad.getAdUrl());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                    }
                });
    }

    public void attach(Activity activity) {
        init(activity);
    }

    public void attachView(Activity activity) {
        init(activity);
    }

    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    public void detach() {
        destroy();
    }

    public void detachView() {
        destroy();
    }

    private static BannerAd firstShown(List<BannerAd> banners) {
        if (banners != null) {
            for (BannerAd ad : banners) {
                if (ad != null && ad.getIsShow() == BannerAd.TRUE) {
                    return ad;
                }
            }
        }
        return null;
    }

    private boolean wasShown(BannerAd ad) {
        BannerAd last = cache.loadBannerByPosition(ad.getPosition());
        return last != null && last.getLastShowTime() > 0
                && ad.getId() != null && ad.getId().equals(last.getId());
    }
}
