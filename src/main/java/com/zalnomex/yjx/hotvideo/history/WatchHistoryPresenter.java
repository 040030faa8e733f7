/*
 * Presents the watch-history list and single-item deletes. Loading is handed to BaseLcePresenter
 * with the use case given to the constructor, fed the request from createRequest. Deleting
 * validates the id with HistoryItemValidator, then runs RemoveHistoryItemUseCase behind a progress
 * message and reports either onItemDeleted or the mapped error back to the view. detachView also
 * cancels any delete still running.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.hotvideo.HistoryItemValidator;
import com.zalnomex.yjx.data.hotvideo.PagingHolder;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class WatchHistoryPresenter extends BaseLcePresenter<WatchHistoryContract2.View2> implements WatchHistoryContract2.Presenter {


    private RemoveHistoryItemUseCase removeUseCase;
    /**
     * Holds the PagingHolder request returned for every load; created on first use.
     */
    private PagingHolder loadUseCase;

    public WatchHistoryPresenter(BasePresenter useCase, RemoveHistoryItemUseCase removeUseCase) {
        super(useCase);
        this.removeUseCase = removeUseCase;
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // Created lazily and then reused, so every LoadType gets the same PagingHolder instance
        // and loadType itself is not consulted.
        if(loadUseCase == null){
            loadUseCase = new PagingHolder();
        }
        return loadUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        removeUseCase.unsubscribe();
    }

    @Override
    public void deleteItem(String itemId) {
        if (isViewAttached()) {
            HistoryItemValidator request = new HistoryItemValidator(itemId);
            // An id that fails checkInput produces only a toast with the validator's message; no
            // request is sent and no progress is shown.
            if(!request.checkInput()){
                getView().showToast(request.getErrorStringRes());
            }else {
                // Cancelling before showing progress keeps an earlier delete from hiding this
                // one's progress or reporting a second time.
                removeUseCase.unsubscribe();
                getView().showProgress(R.string.tip_history_item_deleting);
                removeUseCase.subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // The retry action, when the mapper provides one, runs immediately
                            // rather than waiting for the user.
                            LceViewConfig errorViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if(errorViewConfig.getRetryAction()!=null){
                                errorViewConfig.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        if (isViewAttached()) {
                            getView().onItemDeleted();
                            getView().hideProgress();
                        }
                    }
                }, request);
            }

        }
    }
}
