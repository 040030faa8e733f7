/*
 * Runs the registration screen's two requests: fetching an SMS verify code for the typed account
 * and submitting the registration form. Each request reads its input from the attached view and
 * shows a toast when checkInput fails. Otherwise it subscribes its use case with a Subscriber that
 * re-checks the view before calling back. detachView calls unsubscribe on both use cases.
 */
package com.zalnomex.yjx.user.login;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.data.user.RegisterRequestValue;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class RegisterPresenter2 extends MvpBasePresenter<RegisterContract2.View2>
    implements RegisterContract2.Presenter {

  private ObtainVerifyCodeUseCase obtainVerifyCodeUseCase;
  private RegisterUseCaseAdapter registerUseCase;

  public RegisterPresenter2(ObtainVerifyCodeUseCase obtainVerifyCodeUseCase,
      RegisterUseCaseAdapter registerUseCase) {
    this.registerUseCase = registerUseCase;
    this.obtainVerifyCodeUseCase = obtainVerifyCodeUseCase;
  }

  /**
   * Both use cases are unsubscribed on every detach, whether the instance is retained or not.
   */
  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    registerUseCase.unsubscribe();
    obtainVerifyCodeUseCase.unsubscribe();
  }

  /**
   * 请求验证码
   */
  @Override public void requestVerifyCode() {
    if (!isViewAttached()) return;
    ObtainVerifyCodeRequestValue requestValue = new ObtainVerifyCodeRequestValue(getView().getAccount());
    if (!requestValue.checkInput()) {
      getView().showToast(requestValue.getErrorStringRes());
    } else {
      // The type is set only after validation and only on this path; the login screen's code
      // request never sets it.
      requestValue.setType("2");
      obtainVerifyCodeUseCase.unsubscribe();
      obtainVerifyCodeUseCase.subscribe(new Subscriber() {

        @Override public void onNext(Object o) {
          onVerifyCodeObtained((ObtainVerifyCode) o);
        }

        @Override public void onCompleted() {
        }

        // Unlike register, this request shows no progress, so onError only logs the error and runs
        // the mapped retry action when one exists.
        @Override public void onError(Throwable e) {
          Logger2.logError(e);
          if (!isViewAttached()) return;

          LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
          if (viewConfig.getRetryAction() != null) {
            viewConfig.getRetryAction().run();
          }
        }

        public void onVerifyCodeObtained(ObtainVerifyCode obtainVerifyCode) {
          if (!isViewAttached()) return;
          getView().onVerifyCodeObtained(obtainVerifyCode);
        }
      }, requestValue);
    }

  }

  @Override public void register() {
    if (!isViewAttached()) return;
    RegisterRequestValue requestValue = createRegisterRequest();
    if (!requestValue.checkInput()) {
      getView().showToast(requestValue.getErrorStringRes());
    } else {
      // Progress is shown only after the form passes checkInput; onError and onNext each hide it
      // again.
      getView().showProgress(R.string.registering);
      registerUseCase.unsubscribe();
      registerUseCase.subscribe(new Subscriber() {

        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
          Logger2.logError(e);
          if (!isViewAttached()) return;
          getView().hideProgress();
          LceViewConfig lceViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
          if (lceViewConfig.getRetryAction() != null) {
            lceViewConfig.getRetryAction().run();
          }
        }

        // The emitted value is ignored, so any item counts as success, and it is dropped if the
        // view has detached.
        @Override public void onNext(Object o) {
          if (isViewAttached()) {
            getView().hideProgress();
            getView().onRegisterSuccess();
          }
        }
      }, requestValue);
    }
  }

  /**
   * Copies all five form fields from the view with no attach check of its own, so it relies on
   * register having checked first.
   */
  public RegisterRequestValue createRegisterRequest() {
    RegisterRequestValue requestValue = new RegisterRequestValue();
    requestValue.setAccount(getView().getAccount());
    requestValue.setMsgVerifyCode(getView().getMsgVerifyCode());
    requestValue.setMsgVerifyId(getView().getMsgVerifyId());
    requestValue.setPassword(getView().getPassword());
    requestValue.setPasswordConfirm(getView().getPasswordConfirm());
    return requestValue;
  }
}
