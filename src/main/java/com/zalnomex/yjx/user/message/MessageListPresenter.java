/*
 * Presents the message list. BaseLcePresenter drives loading through the use case passed to the
 * constructor, while a separate DeleteMessagesUseCase handles deletion. A load error that is a
 * MessageEmptyViewProvider becomes the empty state, and a successful delete is reported to the
 * view. Detaching also unsubscribes any pending delete.
 */
package com.zalnomex.yjx.user.message;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.MessageEmptyViewProvider;
import com.zalnomex.yjx.home.card_car.RefreshInput;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class MessageListPresenter extends BaseLcePresenter<MessageContract.MessageView>
        implements MessageContract.MessagePresenter {

    /**
     * Created once and reused for every load type, so the first load and every refresh send the
     * same RefreshInput.
     */
    private RefreshInput cardCarRequest;

    private DeleteMessagesUseCase deleteUseCase;

    public MessageListPresenter(BasePresenter useCase, DeleteMessagesUseCase deleteUseCase) {
        super(useCase);
        this.deleteUseCase = deleteUseCase;
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        if (null == cardCarRequest) {
            cardCarRequest = new RefreshInput(true);
        }
        return cardCarRequest;
    }

    @Override
    protected void onError(Throwable e) {
        // The base error handling runs first. For MessageEmptyViewProvider errors, the progress is
        // then hidden and the empty state is shown on top of it.
        super.onError(e);
        if (isViewAttached()) {
            if (e instanceof MessageEmptyViewProvider) {
                getView().hideProgress();
                getView().showEmptyState();
            }
        }
    }

    @Override
    public void deleteMessages(List<String> idList) {
        if (isViewAttached()) {
            DeleteMessagesRequest request = new DeleteMessagesRequest(idList);
            deleteUseCase.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger2.log(e);
                    if (isViewAttached()) {
                        // The error is mapped to the same config used for error screens, but only
                        // its retry action is run, and only when one is present. Nothing is
                        // displayed directly here.
                        LceViewConfig errorConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        if (null != errorConfig.getRetryAction()) {
                            errorConfig.getRetryAction().run();
                        }
                    }
                }

                @Override
                public void onNext(Object o) {
                    if (isViewAttached()) {
                        getView().onDeleteSuccess();
                    }
                }
            }, request);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        deleteUseCase.unsubscribe();
    }
}
