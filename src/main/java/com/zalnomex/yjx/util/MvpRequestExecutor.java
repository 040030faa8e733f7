/*
 * Runs one Rx request for a Mosby presenter and routes its outcome back to the attached view. The
 * Builder collects the optional input validator, progress message, callbacks and request, and its
 * execute() creates a new executor each time. Nothing runs unless the presenter has a view
 * attached. If validation fails, the validator's error string is shown as a toast instead. On
 * success the progress indicator is hidden and the success callback gets each emitted item. On
 * error the Throwable is mapped to an LceViewConfig, its retry action runs immediately, and then
 * the error callback runs. All view features are reached by checking whether the view implements
 * MessageView or ActivityContextProvider.
 */
package com.zalnomex.yjx.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.LceView;
import rx.functions.Action1;
import com.zalnomex.payment.BasePresenter;
import rx.functions.Action0;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;

public class MvpRequestExecutor {

    private com.hannesdorfmann.mosby.mvp.MvpBasePresenter presenter;

    private MvpRequestExecutor(com.hannesdorfmann.mosby.mvp.MvpBasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null inputChecker skips validation. The previous subscription of the same request is
     * dropped before a new one starts, so repeated calls do not stack subscribers. A messageRes of
     * 0 shows no progress.
     */
    public <Result> void execute(BasePresenter.InputValidator inputChecker, @StringRes int messageRes,
                                 @NonNull BasePresenter request,
                                 final Action1<Result> successCallback,
                                 final Action0 errorCallback) {
        if (isViewAttached()) {
            if (inputChecker == null || inputChecker.checkInput()) { // check input value
                request.unsubscribe();
                showMessage(messageRes);

                request.subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                        // The view may have detached while the request ran, so every callback
                        // checks again before touching the UI.
                        if (isViewAttached()) {
                            hideLoading();
                            // Mapping the error needs an Activity context. Without one, both the
                            // mapped action and errorCallback are skipped and only a warning is
                            // logged.
                            if (getContext() != null) {
                                LceViewConfig config = ErrorViewMapper.toErrorView(e, getContext());
                                if (config.getRetryAction() != null) {
                                    config.getRetryAction().run();
                                }
                                if (errorCallback != null) {
                                    errorCallback.call();
                                }
                            } else {
                                Logger2.logWarning("=== Note: %s no implements ActivityHelperView, error runnable not work !!! ===", getView().getClass());
                            }
                        }
                    }

                    @Override
                    public void onNext(Result o) {
                        // Runs for every item the request emits. Each call hides progress and then
                        // passes the item to successCallback.
                        if (isViewAttached()) {
                            hideLoading();
                            if (successCallback != null) {
                                successCallback.call(o);
                            }
                        }
                    }
                }, inputChecker);
            } else {
                // Reached only when inputChecker is non-null and checkInput() returned false. Its
                // error resource is toasted if it is non-zero, and the warning is logged either
                // way.
                showErrorMessage(inputChecker.getErrorStringRes());
            }
        }
    }

    @Nullable
    private Context getContext() {
        // Null unless the current view implements ActivityContextProvider.
        return getActivityHelperView() != null ? getActivityHelperView().getActivityContext() : null;
    }

    protected void showMessage(@StringRes int messageRes) {
        if (getLoadView() != null && messageRes != 0) {
            getLoadView().showProgress(messageRes);
        }
    }

    protected void hideLoading() {
        if (getLoadView() != null) {
            getLoadView().hideProgress();
        }
    }

    protected boolean isViewAttached() {
        return presenter != null && presenter.isViewAttached();
    }

    protected com.hannesdorfmann.mosby.mvp.MvpView getView() {
        return presenter != null ? presenter.getView() : null;
    }

    protected void showErrorMessage(@StringRes int messageRes) {
        if (getLoadView() != null && messageRes != 0) {
            getLoadView().showToast(messageRes);
        }
        Logger2.logWarning("=== 请求参数错误 ===");
    }

    protected MessageView getLoadView() {
        // Null when no view is attached or the view is not a MessageView. In either case progress
        // and toasts are silently skipped.
        return getView() instanceof MessageView ? ((MessageView) getView()) : null;
    }

    protected ActivityContextProvider getActivityHelperView() {
        return getView() instanceof ActivityContextProvider ? ((ActivityContextProvider) getView()) : null;
    }

    protected LceView.ErrorMapper getLceView() {
        return getView() instanceof LceView.ErrorMapper ? ((LceView.ErrorMapper) getView()) : null;
    }

    public static Builder builder(com.hannesdorfmann.mosby.mvp.MvpBasePresenter presenter) {
        return new Builder(presenter);
    }

    public static class Builder {
        private com.hannesdorfmann.mosby.mvp.MvpBasePresenter presenter;
        private BasePresenter.InputValidator inputChecker;
        @StringRes
        private int messageRes;
        private BasePresenter request;
        private Action1 successCallback;
        private Action0 errorCallback;

        private Builder(@NonNull com.hannesdorfmann.mosby.mvp.MvpBasePresenter presenter) {
            this.presenter = presenter;
        }

        public Builder setRequest(@NonNull BasePresenter request) {
            this.request = request;
            return this;
        }

        public Builder setInputChecker(BasePresenter.InputValidator inputChecker) {
            this.inputChecker = inputChecker;
            return this;
        }

        public Builder setMessageRes(@StringRes int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setSuccessCallback(Action1 successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Builder setErrorCallback(Action0 errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        /**
         * Passes the collected values unchanged. request is not checked here, so setRequest must
         * be called before execute.
         */
        public void execute() {
            new MvpRequestExecutor(presenter).execute(inputChecker, messageRes, request, successCallback, errorCallback);
        }
    }
}
