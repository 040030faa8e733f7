/*
 * Loads promo ads as soon as a view attaches and forwards each successful result to that view. The
 * load goes through MvpRequestExecutor, with the sorted-ad loader as the request and a loading
 * message resource.
 */
package com.zalnomex.yjx.home.promo;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import rx.functions.Action1;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.ad.PromoAd;
import com.zalnomex.yjx.util.MvpRequestExecutor;

import java.util.List;

public class PromoAdPresenterImpl extends MvpBasePresenter<PromoAdContract.BindSafeCardView> implements PromoAdContract.BindSafeCardPresenter {
    private PromoAdLoader loader;

    public PromoAdPresenterImpl(PromoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void attachView(PromoAdContract.BindSafeCardView view) {
        super.attachView(view);
        // Runs after super.attachView so the view is already attached when the success callback
        // calls getView.
        loadPromoAds();
    }

    @Override
    public void loadPromoAds() {
        MvpRequestExecutor.builder(this)
                .setRequest(loader)
                .setMessageRes(R.string.loading)
                .setSuccessCallback(new Action1<List<PromoAd>>() {
                    @Override
                    public void call(List<PromoAd> result) {
                        setAds(result);
                    }

                    public void setAds(List<PromoAd> ads) {
                        getView().setDataList(ads);
                    }
                }).execute();
    }
}
