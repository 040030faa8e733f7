/*
 * Drives the weekend page. The base presenter runs TwoTypeProductLoader to fill the list.
 * loadProducts separately subscribes to TenTypeProductLoader and pushes each string to
 * showAnnouncement. Each view call checks isViewAttached, since results can arrive after the view
 * is gone.
 */
package com.zalnomex.yjx.weekend_promo.product;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class WeekendOilProductPresenter extends BaseLcePresenter<WeekendOilProductContract.View2>
        implements WeekendOilProductContract.Presenter {
    private TenTypeProductLoader productLoader;

    public WeekendOilProductPresenter(TwoTypeProductLoader useCase, TenTypeProductLoader productLoader){
        super(useCase);
        this.productLoader = productLoader;
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // Neither loader reads the request, so null is passed through.
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Cancels any announcement load still running when visibility changes.
        productLoader.unsubscribe();
    }

    @Override
    public void loadProducts() {
        if (!isViewAttached()) {
            return;
        }
        // Cancelling first means repeated loads, such as refreshes, never leave two subscriptions
        // writing announcements.
        productLoader.unsubscribe();
        productLoader.subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                if(isViewAttached()) {
                    // Failures are logged and mapped, and the mapped retry action runs if there is
                    // one. The list's error state is left untouched.
                    LceViewConfig vo = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                    if (vo.getRetryAction() != null) {
                        vo.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onNext(String announcement) {
                if(isViewAttached()){
                    getView().showAnnouncement(announcement);
                }
            }
        }, null);
    }
}
