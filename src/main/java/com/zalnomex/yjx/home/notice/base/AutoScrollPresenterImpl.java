/*
 * Adapts a BasePresenter list source to the auto-scroll view. Attaching the view starts a load,
 * detaching unsubscribes, and each load first drops the previous subscription. Lists that arrive
 * while a view is attached are passed to setDataList.
 */
package com.zalnomex.yjx.home.notice.base;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.home.notice.base.AutoScrollContract.AutoScrollMvpPresenter;
import com.zalnomex.yjx.home.notice.base.AutoScrollContract.AutoScrollMvpView;

import java.util.List;

public class AutoScrollPresenterImpl extends MvpBasePresenter<AutoScrollMvpView>
        implements AutoScrollMvpPresenter {
    private int index = 0;
    private BasePresenter listPresenter;

    public AutoScrollPresenterImpl(BasePresenter listPresenter) {
        this.listPresenter = listPresenter;
    }

    @Override
    public void attachView(AutoScrollMvpView autoScrollMvpView) {
        super.attachView(autoScrollMvpView);
        Logger2.debug("=== AutoScrollLayout attachView loadData===");
        loadData();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        Logger2.debug("=== AutoScrollLayout detachView unSubscribe===");
        listPresenter.unsubscribe();
    }

    @Override
    public void loadData() {
        // With no attached view there is nothing to deliver to, so nothing is requested.
        if (isViewAttached()) {
            listPresenter.unsubscribe();
            // The input is null, so the source presenter must build its stream without it, as
            // NoticePresenter does.
            listPresenter.subscribe(new Subscriber<List<?>>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable throwable) {
                    // Errors are only logged, so the strip keeps whatever list it already had.
                    Logger2.error(throwable);
                }

                @Override
                public void onNext(List<?> list) {
                    deliverData(list);
                }

                public void deliverData(List<?> list) {
                    // The result can arrive after detach, hence the second check.
                    if (isViewAttached()) {
                        getView().setDataList(list);
                    }
                }
            }, null);
        }
    }
}
