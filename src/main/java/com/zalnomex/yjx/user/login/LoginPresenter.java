/*
 * Drives the login screen through three use cases: one fetches an SMS code, one logs in with
 * either an SMS code or a password, and one logs in with account and password only. Each request
 * method reads its input from the attached view and validates it with checkInput. On failure it
 * shows a toast; otherwise it subscribes the matching use case with an RxJava Subscriber that
 * reports back to the view. Every callback that touches the view first re-checks that the view is
 * still attached, and detachView calls unsubscribe on all three use cases.
 */
package com.zalnomex.yjx.user.login;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.data.user.LoginByPwdRequestValue;
import com.zalnomex.yjx.data.user.LoginRequestValue;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class LoginPresenter extends MvpBasePresenter<LoginContract2.View2> implements LoginContract2.Presenter {

  /**
   * Fixed visit type and alias written into every request built by createLoginRequest, in both SMS
   * and password modes.
   */
  private final static int VISIT_TYPE_SMS = 2;
  private final static String SMS_ALIAS = "2";
  private ObtainVerifyCodeUseCase obtainVerifyCodeUseCase;
  private LoginUseCase loginUseCase;
  private LoginByPwdUseCase loginByPwdUseCase;

  public LoginPresenter(ObtainVerifyCodeUseCase obtainVerifyCodeUseCase,
      LoginUseCase loginUseCase,
      LoginByPwdUseCase loginByPwdUseCase) {
    this.obtainVerifyCodeUseCase = obtainVerifyCodeUseCase;
    this.loginUseCase = loginUseCase;
    this.loginByPwdUseCase = loginByPwdUseCase;
  }

  /**
   * Calls unsubscribe on all three use cases on every detach, whether or not the instance is
   * retained.
   */
  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    obtainVerifyCodeUseCase.unsubscribe();
    loginUseCase.unsubscribe();
    loginByPwdUseCase.unsubscribe();
  }

  /**
   * 获取短信验证码
   */
  @Override public void requestSmsCode(String account) {
    // Returns quietly when no view is attached, since both the toast and the callbacks below need
    // one.
    if (!isViewAttached()) return;
    ObtainVerifyCodeRequestValue requestValue = new ObtainVerifyCodeRequestValue(account);
    if (!requestValue.checkInput()) {
      getView().showToast(requestValue.getErrorStringRes());
    } else {
      // Unsubscribes before subscribing again, the same call detachView makes, so a repeated tap
      // goes through that reset first.
      obtainVerifyCodeUseCase.unsubscribe();
      obtainVerifyCodeUseCase.subscribe(new Subscriber() {

        @Override public void onNext(Object o) {
          onCodeObtained((ObtainVerifyCode) o);
        }

        @Override public void onCompleted() {
        }

        // The error is logged even after the view has gone. If the mapped error config carries a
        // retry action, that action runs at once; otherwise nothing more is shown.
        @Override public void onError(Throwable e) {
          Logger2.logError(e);
          if (!isViewAttached()) return;

          LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
          if (viewConfig.getRetryAction() != null) {
            viewConfig.getRetryAction().run();
          }
        }

        public void onCodeObtained(ObtainVerifyCode obtainVerifyCode) {
          if (!isViewAttached()) return;
          getView().onSmsCodeObtained(obtainVerifyCode);
        }
      }, requestValue);
    }
  }

  @Override public void requestLogin() {
    if (!isViewAttached()) return;
    LoginRequestValue requestValue = createLoginRequest();
    if (!requestValue.checkInput()) {
      getView().showToast(requestValue.getErrorStringRes());
    } else {
      // Progress is shown only after validation passes, and both onError and onAccountReceived
      // hide it again.
      getView().showProgress(R.string.logining);
      loginUseCase.unsubscribe();
      loginUseCase.subscribe(new Subscriber() {

        @Override public void onNext(Object o) {
          onAccountReceived((Account) o);
        }

        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
          Logger2.logError(e);
          if (!isViewAttached()) return;

          getView().hideProgress();
          LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
          if (viewConfig.getRetryAction() != null) {
            viewConfig.getRetryAction().run();
          }
        }

        public void onAccountReceived(Account account) {
          Logger2.logDebug("=== loginBySMSUseCase ===");
          if (!isViewAttached()) return;
          getView().hideProgress();
          getView().onLoginSuccess(account);
        }
      }, requestValue);
    }
  }

  /**
   * Reads every field from the view without an attach check of its own, so callers must check
   * isViewAttached first, as requestLogin does. The SMS flag picks the credential: when isSmsLogin
   * is true only the code and code id are copied, otherwise only the password.
   */
  public LoginRequestValue createLoginRequest() {
    LoginRequestValue requestValue = new LoginRequestValue();
    requestValue.setVisitType(VISIT_TYPE_SMS);
    requestValue.setAlias(SMS_ALIAS);
    requestValue.setSMSLogin(getView().isSmsLogin());
    requestValue.setAccount(getView().getAccount());
    if (getView().isSmsLogin()) {
      requestValue.setMsgVerifyCode(getView().getMsgVerifyCode());
      requestValue.setMsgVerifyId(getView().getMsgVerifyId());
    } else {
      requestValue.setPassword(getView().getPassword());
    }
    return requestValue;
  }

  /**
   * 账号密码登录
   */
  @Override public void requestPasswordLogin() {
    if (!isViewAttached()) return;
    // Unlike requestLogin, this path ignores isSmsLogin and always sends the password field.
    LoginByPwdRequestValue requestValue = new LoginByPwdRequestValue(getView().getAccount(),
        getView().getPassword());
    if (!requestValue.checkInput()) {
      getView().showToast(requestValue.getErrorStringRes());
    } else {
      getView().showProgress(R.string.logining);
      loginByPwdUseCase.unsubscribe();
      loginByPwdUseCase.subscribe(new Subscriber() {

        @Override public void onNext(Object o) {
          onAccountReceived((Account) o);
        }

        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
          Logger2.logError(e);
          if (!isViewAttached()) return;

          getView().hideProgress();
          LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
          if (viewConfig.getRetryAction() != null) {
            viewConfig.getRetryAction().run();
          }
        }

        // Hides progress before handing the account to the view, so the view's success handler
        // runs with progress already hidden.
        public void onAccountReceived(Account account) {
          Logger2.logDebug("=== loginBySMSUseCase ===");
          if (!isViewAttached()) return;
          getView().hideProgress();
          getView().onLoginSuccess(account);
        }
      }, requestValue);
    }
  }
}
