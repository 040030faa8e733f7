/*
 * Drives clearing the watch history from a view. clean() shows a progress message and restarts the
 * HistoryLoader subscription with a null request. Its subscriber hides progress and calls
 * onCleanSuccess for each emitted item, or logs the error and runs the retry action mapped from
 * it. Every callback first checks that the view is still attached, and detachView cancels the
 * loader.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class ClearHistoryPresenter extends MvpBasePresenter<WatchHistoryContract.View2> implements WatchHistoryContract.Presenter {

    private HistoryLoader useCase;

    public ClearHistoryPresenter(HistoryLoader useCase) {
        this.useCase = useCase;
    }
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.unsubscribe();
    }

    @Override
    public void clean() {
        if(isViewAttached()){
            getView().showProgress(R.string.tip_history_cleaning);
            // Cancels a clear still in flight, so two taps don't leave two subscribers updating
            // the same view.
            useCase.unsubscribe();
            useCase.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.logError(e);
                    if (isViewAttached()) {
                        getView().hideProgress();
                        LceViewConfig errorViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        if(errorViewConfig.getRetryAction()!=null){
                            errorViewConfig.getRetryAction().run();
                        }
                    }
                }

                // Success UI is driven only by emitted items; completion alone changes nothing on
                // screen.
                @Override
                public void onNext(Object o) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        getView().onCleanSuccess();
                    }
                }
            }, null);
        }
    }
}
