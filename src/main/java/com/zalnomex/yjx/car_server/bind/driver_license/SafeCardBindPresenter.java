/*
 * Drives the safe-card bind screen. requestSmsCode and bindSafeCard each build an input and
 * validate it. On failure they toast the error resource; otherwise they show progress and
 * subscribe a Subscriber to the matching use case. Results reach the view through showSmsCodeSent
 * after a code request and onBindSucceeded after a bind. Errors are logged and then either run the
 * mapped retry action or are shown as a toast. Every view call is guarded by isViewAttached, and
 * detachView unsubscribes both use cases.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.card.SafeCardSMS;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class SafeCardBindPresenter extends MvpBasePresenter<SafeCardBindContract.BindViewContract>
        implements SafeCardBindContract.BindPresenterContract {

    /**
     * 绑定安全卡
     */
    BindSafeCardUseCase bindUseCase;

    /**
     * 请求动态密码
     */
    SafeCardBindUseCase smsUseCase;

    /**
     * Takes the SMS use case first and the bind use case second, the reverse of the field order.
     */
    public SafeCardBindPresenter(SafeCardBindUseCase smsUseCase, BindSafeCardUseCase bindUseCase) {
        this.bindUseCase = bindUseCase;
        this.smsUseCase = smsUseCase;
    }

    @Override
    public void bindSafeCard(String safeCardId, String phoneNumber, String otpSms, String licenseNumber) {
        // With no view attached the call does nothing: no validation and no request.
        if (isViewAttached()) {
            SafeCardBindInput input = new SafeCardBindInput(safeCardId, phoneNumber, otpSms, licenseNumber);
            //检查输入是否合法
            if (!input.checkInput()) {
                getView().showToast(input.getErrorStringRes());
            } else {
                // Unsubscribing first cancels an earlier bind still in flight, so only the latest
                // request reports back.
                bindUseCase.unsubscribe();
                getView().showProgress(R.string.binding_safecard);
                // The input object is passed along with the subscriber, and its four fields feed
                // BindSafeCardUseCase.createObservable.
                bindUseCase.subscribe(new Subscriber() {

                    // Completion needs no action, because success is handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Errors run the mapped retry action if one exists; otherwise a toast
                            // shows the error.
                            LceViewConfig errorView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if (errorView.getRetryAction() != null) {
                                errorView.getRetryAction().run();
                            } else {
                                getView().showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Expects the bind to emit a JsonObject; any other type throws
                        // ClassCastException at this cast.
                        JsonObject result = (JsonObject) o;
                        handleBindSuccess(result);
                    }

                    // The response body is not read. Only the fact of success is passed to the
                    // view.
                    public void handleBindSuccess(JsonObject result) {
                        if (isViewAttached()) {
                            getView().onBindSucceeded();
                        }
                    }
                }, input);
            }
        }
    }

    @Override
    public void requestSmsCode(String phone, String safeCardNumber) {
        if (isViewAttached()) {
            // The request is validated through its checkInput and getErrorStringRes, the same pair
            // SafeCardBindInput provides.
            SafeCardBindRequest request = new SafeCardBindRequest(phone, safeCardNumber);
            //检查输入是否合法
            if (!request.checkInput()) {
                getView().showToast(request.getErrorStringRes());
            } else {
                // Here progress is shown before the earlier request is cancelled, the reverse of
                // the order in bindSafeCard. Both steps still finish before the new subscribe.
                getView().showProgress(R.string.verification_code_obtaining);
                smsUseCase.unsubscribe();
                smsUseCase.subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Same error mapping as in bindSafeCard: a retry action, when present,
                            // runs instead of the toast.
                            LceViewConfig errorView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if (errorView.getRetryAction() != null) {
                                errorView.getRetryAction().run();
                            } else {
                                getView().showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Expects the code request to emit a SafeCardSMS.
                        SafeCardSMS sms = (SafeCardSMS) o;
                        handleSmsSent(sms);
                    }

                    public void handleSmsSent(SafeCardSMS sms) {
                        if (isViewAttached()) {
                            // Progress is hidden before showSmsCodeSent runs.
                            getView().hideProgress();
                            getView().showSmsCodeSent(sms);
                        }
                    }
                }, request);
            }
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unsubscribing on detach stops pending requests. The isViewAttached checks in the
        // callbacks cover any event that arrives before this point.
        super.detachView(retainInstance);
        bindUseCase.unsubscribe();
        smsUseCase.unsubscribe();
    }
}
