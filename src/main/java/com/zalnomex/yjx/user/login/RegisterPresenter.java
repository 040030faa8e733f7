/*
 * Presenter for registering by setting a password. It reads the form through the view's getters,
 * validates the built request value, runs either the SMS-code or the password-set use case, and
 * passes results back to the view. Each action first checks that a view is attached and
 * unsubscribes the previous run of its use case, so at most one request of each kind is live.
 * Errors are logged and mapped to an LceViewConfig, whose retry action runs if present. detachView
 * cancels both use cases.
 */
package com.zalnomex.yjx.user.login;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.data.user.PasswordSetRequestValue;
import com.zalnomex.yjx.util.ErrorViewMapper;

/**
 * 注册Presenter,注册--设置密码
 */

public class RegisterPresenter extends MvpBasePresenter<RegisterContract.View2> implements RegisterContract.Presenter {

    /**
     * Fixed values copied into every password-set request by buildPasswordSetValue.
     */
    private static final int VISIT_TYPE = 2;
    private static final String ALIAS = "2";
    private ObtainVerifyCodeUseCase obtainVerifyCodeUseCase;
    private PasswordSetUseCase passwordSetUseCase;

    public RegisterPresenter(ObtainVerifyCodeUseCase obtainVerifyCodeUseCase,
                             PasswordSetUseCase passwordSetUseCase) {
        this.obtainVerifyCodeUseCase = obtainVerifyCodeUseCase;
        this.passwordSetUseCase = passwordSetUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both use cases are cancelled when the view leaves. The callbacks still recheck
        // attachment before touching the view.
        obtainVerifyCodeUseCase.unsubscribe();
        passwordSetUseCase.unsubscribe();
    }

    @Override
    public void requestVerifyCode() {
        if (!isViewAttached())
            return;
        final ObtainVerifyCodeRequestValue param = new ObtainVerifyCodeRequestValue(getView().getPhoneNumber());
        // Invalid input stops here: the request value's error string is shown as a toast and no
        // network call is made.
        if (!param.checkInput()) {
            getView().showToast(param.getErrorStringRes());
            return;
        }
        // Dropping the previous subscription first means a second tap replaces the earlier request
        // rather than running alongside it.
        obtainVerifyCodeUseCase.unsubscribe();
        obtainVerifyCodeUseCase.subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Logger2.logError(e);
                if (!isViewAttached())
                    return;
                LceViewConfig content = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                // Only errors whose mapped config carries a retry action trigger anything; other
                // errors are just logged.
                if (content.getRetryAction() != null) {
                    content.getRetryAction().run();
                }
            }

            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onNext(Object value) {
                // The cast assumes the stream emits ObtainVerifyCode objects.
                handleVerifyCode((ObtainVerifyCode) value);
            }

            public void handleVerifyCode(ObtainVerifyCode verifyCode) {
                if (!isViewAttached())
                    return;
                getView().onVerifyCodeObtained(verifyCode);
            }
        }, param);
    }

    @Override
    public void submitRegistration() {
        if (!isViewAttached())
            return;
        final PasswordSetRequestValue param = buildPasswordSetValue();
        if (!param.checkInput()) {
            getView().showToast(param.getErrorStringRes());
            return;
        }
        // The progress shown here is hidden on both success and error, but only if the view is
        // still attached.
        getView().showProgress(R.string.password_setting);
        passwordSetUseCase.unsubscribe();
        passwordSetUseCase.subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Logger2.logError(e);
                if (!isViewAttached())
                    return;
                getView().hideProgress();
                LceViewConfig lceViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                if (lceViewConfig.getRetryAction() != null) {
                    lceViewConfig.getRetryAction().run();
                }
            }

            @Override
            public void onCompleted() {
                // nothing happens
            }

            @Override
            public void onNext(Object o) {
                handleAccount((Account) o);
            }

            public void handleAccount(Account account) {
                Logger2.logDebug("=== loginUseCase ===");
                if (!isViewAttached())
                    return;
                getView().hideProgress();
                getView().onAccountObtained(account);
            }
        }, param);
    }

    /**
     * Calls getView() without checking attachment, so callers must check first, as
     * submitRegistration does.
     */
    public PasswordSetRequestValue buildPasswordSetValue() {
        PasswordSetRequestValue param = new PasswordSetRequestValue();
        param.setAccount(getView().getPhoneNumber());
        param.setMsgVerifyCode(getView().getMsgVerifyCode());
        param.setMsgVerifyId(getView().getMsgVerifyId());
        param.setPassword(getView().getPassword());
        param.setPasswordConfirm(getView().getPasswordConfirm());
        param.setVisitType(VISIT_TYPE);
        param.setAlias(ALIAS);
        return param;
    }
}
