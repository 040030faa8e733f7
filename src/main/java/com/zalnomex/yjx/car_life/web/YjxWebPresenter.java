/*
 * Presenter that asks the MallTokenLoader for a URL on behalf of the logged-in account and shows
 * it in the attached view. submit builds a MallAuthInput from the account, shows a loading
 * indicator and subscribes. A loaded string goes to the view's showUrl; an error is logged and
 * mapped to an error config. The subscription is dropped in detachView.
 */
package com.zalnomex.yjx.car_life.web;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.MallTokenLoader;
import com.zalnomex.payment.AccountStore;
import rx.Subscriber;
import com.zalnomex.yjx.data.ad.MallAuthInput;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class YjxWebPresenter extends MvpBasePresenter<YjxWebContract.View2> implements YjxWebContract.Presenter {
    MallTokenLoader tokenLoader;

    public YjxWebPresenter(MallTokenLoader tokenLoader) {
        this.tokenLoader = tokenLoader;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unsubscribing here stops a pending load from calling back into a view that has gone.
        tokenLoader.unsubscribe();
    }

    /**
     * Requests a URL for the current user's token and hands it to the view.
     */
    @Override
    public void submit() {
        if (isViewAttached()) {
            MallAuthInput mallAuthInput = new MallAuthInput(AccountStore.getInstance().getAccount().getTk());
            // When checkInput rejects the input, nothing is requested and no progress is shown.
            if (mallAuthInput.checkInput()) {
                getView().showProgress(R.string.loading);
                tokenLoader.subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The loader's item is cast to String, so a loader emitting anything else
                        // fails here with a ClassCastException.
                        onUrlLoaded((String) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger2.error(throwable);

                        if (YjxWebPresenter.this.isViewAttached()) {
                            YjxWebPresenter.this.getView().hideProgress();
                            LceViewConfig errorView = ErrorViewMapper.toErrorView(throwable, YjxWebPresenter.this.getView().getActivityContext());
                            // If the mapped config carries a retry action, it runs at once, so the
                            // mapper decides whether a failure triggers another attempt.
                            if (errorView.getRetryAction() != null) {
                                errorView.getRetryAction().run();
                            }
                        }
                    }

                    public void onUrlLoaded(String url) {
                        YjxWebPresenter.this.getView().hideProgress();
                        YjxWebPresenter.this.getView().showUrl(url);
                    }
                }, mallAuthInput);
            }
        }
    }
}
