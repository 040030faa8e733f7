/*
 * Loads the top three hot videos as soon as a view attaches and hands them to the view. The
 * subscription is cancelled when the view detaches. Each load drops the earlier subscription
 * before subscribing again, and failures are only logged.
 */
package com.zalnomex.yjx.hotvideo;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.hotvideo.HotVideoTop3;

import java.util.List;

public class HotVideoTop3Presenter extends MvpBasePresenter<HotVideoTop3Contract.HotVideoTop3ViewContract> implements HotVideoTop3Contract.HotVideoTop3PresenterContract {

    private HotVideoTop3Fetcher fetcher;

    public HotVideoTop3Presenter(HotVideoTop3Fetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void attachView(HotVideoTop3Contract.HotVideoTop3ViewContract view) {
        super.attachView(view);

        // Loading starts here, so the view needs no separate call to get its first data.
        loadTop3();
    }

    @Override
    public void detachView(boolean superDestroyed) {
        super.detachView(superDestroyed);
        fetcher.unsubscribe();
    }

    @Override
    public void loadTop3() {
        if (isViewAttached()) {
            // Drops the previous subscription before a new one starts.
            fetcher.unsubscribe();
            Subscriber subscriber = new Subscriber() {
                @Override
                public void onNext(Object o) {
                    // The raw Subscriber receives an Object, and this cast expects the repository
                    // to emit a List of HotVideoTop3.
                    onSuccess((List<HotVideoTop3>) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.log(e);
                }

                public void onSuccess(List<HotVideoTop3> rs) {
                    // The view may have detached while the request ran, so attachment is checked
                    // again before the view is used.
                    if (isViewAttached()) {
                        getView().showTop3(rs);
                    }
                }

            };
            fetcher.subscribe(subscriber,null);
        }
    }
}
