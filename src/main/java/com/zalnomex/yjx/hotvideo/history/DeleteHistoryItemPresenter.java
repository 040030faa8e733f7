/*
 * Deletes one history item by id for an attached view. deleteItem wraps the id in a
 * ServerResponseValidator request, cancels any earlier request and subscribes to
 * DeleteHistoryItemUseCase. An emitted result calls onHistoryChanged, and an error is logged and
 * its mapped retry action runs if present. Nothing happens when no view is attached, and no
 * progress message is shown for this delete.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.hotvideo.ServerResponseValidator;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class DeleteHistoryItemPresenter extends MvpBasePresenter<DeleteHistoryItemContract.View2> implements DeleteHistoryItemContract.Presenter {

    private DeleteHistoryItemUseCase useCase;

    public DeleteHistoryItemPresenter(DeleteHistoryItemUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void deleteItem(String itemId) {
        if(isViewAttached()){
            useCase.unsubscribe();
            ServerResponseValidator request = new ServerResponseValidator(itemId);
            useCase.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Logging sits inside the attached check, so an error that arrives after the
                    // view detaches is not even logged.
                    if (isViewAttached()) {
                        Logger2.logError(e);
                        LceViewConfig errorViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        if(errorViewConfig.getRetryAction()!=null){
                            errorViewConfig.getRetryAction().run();
                        }
                    }
                }

                @Override
                public void onNext(Object o) {
                    if (isViewAttached()) {
                        getView().onHistoryChanged();
                    }
                }
            }, request);
        }
    }
}
