/*
 * The presenter that runs a report through a use case and tells the view how it went. submitReport
 * pulls the request from the attached view and passes it to executeReport. executeReport validates
 * the request, shows progress and subscribes to the use case. Success and failure callbacks touch
 * the view only if it is still attached.
 */
package com.zalnomex.yjx.article.comment.pop_menu;

import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import rx.functions.Action1;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class ReportPresenter extends MvpBasePresenter<PopMenuContract.View2> implements PopMenuContract.Presenter {


    /**
     * The use case passed in by the constructor. Each report unsubscribes it before subscribing
     * again.
     */
    private BasePresenter useCase;

    public ReportPresenter(BasePresenter commentSendPresenter) {
        this.useCase = commentSendPresenter;
    }

    @Override
    public void submitReport() {
        // Both checks guard getView(): a detached view or a missing request means nothing is sent.
        if (isViewAttached() && getView().getRequestValue() != null) {
            ReportRequestValue requestValue = getView().getRequestValue();
            Logger2.debug("=== 举报 Id :%s===", requestValue.getId());
            executeReport(requestValue, useCase, new Action1<JsonObject>() {

                @Override
                public void call(JsonObject entity) {
                    getView().onReportSuccess();
                }
            });
        }
    }

    /**
     * Runs any use case with the given request. callback may be null, in which case a success only
     * hides the progress indicator.
     */
    public void executeReport(ReportRequestValue requestValue, BasePresenter useCase,
                              final Action1<JsonObject> callback) {
        if (!isViewAttached()) {
            return;
        }
        // When validation fails, a toast shows the request's own error string, and no progress or
        // network call follows.
        if (!requestValue.checkInput()) {
            getView().showToast(requestValue.getErrorStringRes());
            return;
        }
        // indicate progress
        getView().showProgress(R.string.handling);
        // Cancels any earlier subscription first, so a repeated report does not leave two requests
        // running.
        useCase.unsubscribe();
        useCase.subscribe(new Subscriber<JsonObject>() {

            @Override
            public void onNext(JsonObject result) {
                // The view may have detached while the request was running, so it is checked again
                // before being used.
                if (isViewAttached()) {
                    getView().hideProgress();
                    if (callback != null) {
                        callback.call(result);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(e);
                if (isViewAttached()) {
                    getView().hideProgress();
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(
                            e, getView().getActivityContext());
                    // The failure is mapped to an error configuration. Its retry action, if it has
                    // one, runs at once.
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onCompleted() {
                // Completion is only logged. The view work is done in onNext.
                Logger2.debug("onFinish");
            }
        }, requestValue);
    }
}
