/*
 * Drives the list-style history screen with three use cases: one loads the history, one removes a
 * single entry, and the history loader clears everything. Each action first checks that a view is
 * attached, cancels any earlier run of the same use case, shows progress where needed, and
 * subscribes with an Rx Subscriber whose callbacks check attachment again before touching the
 * view. Loads end in showWatchList or, for the empty-history error, showEmptyView. Deletes and
 * clears end in success callbacks that make the view reload. detachView cancels all three use
 * cases before Mosby drops the view.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.hotvideo.HistoryItemValidator;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.zalnomex.yjx.data.hotvideo.WatchHistoryEmptyFactory;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class WatchHistoryLcePresenter extends MvpBasePresenter<WatchHistoryLceContract.View2> implements WatchHistoryLceContract.Presenter {

    /**
     * These are held for the presenter's lifetime; each is reused across calls, which is why every
     * action unsubscribes it before subscribing again.
     */
    private LoadHistoryUseCase loadUseCase;
    private RemoveHistoryItemUseCase deleteUseCase;
    private HistoryLoader cleanUseCase;

    public WatchHistoryLcePresenter(LoadHistoryUseCase loadUseCase, RemoveHistoryItemUseCase deleteUseCase,
                                    HistoryLoader cleanUseCase) {
        this.loadUseCase = loadUseCase;
        this.deleteUseCase = deleteUseCase;
        this.cleanUseCase = cleanUseCase;
    }


    @Override
    public void detachView(boolean retainInstance) {
        // Cancelling first stops pending results from reaching a view that is about to be
        // released; the isViewAttached checks in each callback still cover results already in
        // flight.
        loadUseCase.unsubscribe();
        deleteUseCase.unsubscribe();
        cleanUseCase.unsubscribe();
        super.detachView(retainInstance);

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if(isViewAttached()) {
            if(pullToRefresh) {
                getView().showProgress(R.string.tip_history_loading);
            }
            // Any load still running is cancelled, so two quick reloads cannot deliver lists out
            // of order.
            loadUseCase.unsubscribe();
            loadUseCase.subscribe(new Subscriber() {
                @Override
                public void onNext(Object list) {
                    // The emitted item arrives as a raw Object and is cast to a HotVideo list
                    // without a check.
                    showWatchList((List<HotVideo>) list);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.logError(e);
                    if(isViewAttached()) {
                        getView().hideProgress();
                        // Only the empty-history error type switches to the empty view; any other
                        // failure is logged and only closes the progress dialog.
                        if(e instanceof WatchHistoryEmptyFactory) {
                            getView().showEmptyView();
                        }
                    }
                }

                // The helper re-checks attachment because onNext may fire after the screen has
                // gone.
                public void showWatchList(List<HotVideo> watchList) {
                    if(isViewAttached()) {
                        getView().hideProgress();
                        getView().showWatchList(watchList);
                    }
                }
            }, null);
        }
    }

    @Override
    public void clean() {
        if(isViewAttached()) {
            // This progress is not closed on success. onCleanSuccess makes the activity call
            // loadData(false), which shows no new dialog, and that load's showWatchList or onError
            // callback hides this one.
            getView().showProgress(R.string.tip_history_cleaning);
            cleanUseCase.unsubscribe();
            cleanUseCase.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.logError(e);
                    if(isViewAttached()) {
                        getView().hideProgress();
                        // The error is mapped to a view config only for its retry action, which,
                        // if present, runs at once without asking the user.
                        LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        if(config.getRetryAction() != null) {
                            config.getRetryAction().run();
                        }
                    }
                }

                @Override
                public void onNext(Object o) {
                    if(isViewAttached()) {
                        getView().onCleanSuccess();
                    }
                }
            }, null);
        }
    }

    @Override
    public void deleteItem(String id) {
        if(isViewAttached()) {
            // The id is checked before any work is done; for an invalid id the view only gets a
            // toast, no progress and no request.
            HistoryItemValidator historyItemValidator = new HistoryItemValidator(id);
            if (!historyItemValidator.checkInput()) {
                getView().showToast(historyItemValidator.getErrorStringRes());
            } else {
                // Cancelling an earlier delete before the progress dialog appears keeps one delete
                // in flight at a time.
                deleteUseCase.unsubscribe();
                getView().showProgress(R.string.tip_history_item_deleting);
                deleteUseCase.subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                        if(isViewAttached()) {
                            getView().hideProgress();
                            LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if(config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        if(isViewAttached()) {
                            getView().onDeleteSuccess();
                        }

                    }
                }, historyItemValidator);
            }
        }

    }

}
