/*
 * Drives two steps of the safe card flow with two use cases. bindSafeCard fetches SafeCardBindInfo
 * through SafeCardStatusUseCase; if the embedded car and license status is AUTHENTICATION, it asks
 * the view to open license verification, and otherwise it shows a toast. submitDriverLicense
 * validates the view's safe card id and license number in a DriverLicenseBindRequest and sends it
 * through DriverLicenseBindUseCase. Each use case is unsubscribed before reuse, and both are
 * unsubscribed on detach.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.card.DriverLicenseAuth;
import com.zalnomex.yjx.data.card.SafeCardBindInfo;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class SafeCardBindPresenter2 extends MvpBasePresenter<SafeCardBindContract2.View2>
    implements SafeCardBindContract2.Presenter {

  /**
   * Holds a SafeCardStatusUseCase, which only queries the bind info and takes no request.
   */
  private SafeCardStatusUseCase safeCardBindUseCase;
  private DriverLicenseBindUseCase driverLicenseBindUseCase;

  public SafeCardBindPresenter2(SafeCardStatusUseCase safeCardBindUseCase,
      DriverLicenseBindUseCase driverLicenseBindUseCase) {
    this.safeCardBindUseCase = safeCardBindUseCase;
    this.driverLicenseBindUseCase = driverLicenseBindUseCase;
  }

  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    safeCardBindUseCase.unsubscribe();
    driverLicenseBindUseCase.unsubscribe();
  }

  @Override public void bindSafeCard() {
    if (isViewAttached()) {
      getView().showProgress(R.string.handling);
      safeCardBindUseCase.unsubscribe();
      Logger2.info("===  驾驶证解绑 ===");
      // A null request is passed because SafeCardStatusUseCase ignores its input.
      safeCardBindUseCase.subscribe(new Subscriber<SafeCardBindInfo>() {
        @Override
        public void onNext(SafeCardBindInfo bindInfo) {
          onBindSuccess(bindInfo);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          Logger2.error(e);
          if (isViewAttached()) {
            getView().hideProgress();
            LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e,
                getView().getActivityContext());
            if (viewConfig.getRetryAction() != null) {
              viewConfig.getRetryAction().run();
            }
          }
        }

        public void onBindSuccess(SafeCardBindInfo bindInfo) {
          if (isViewAttached()) {
            Logger2.info("===  驾驶证解绑成功, 跳转驾驶证认证界面 ===");
            getView().hideProgress();
            // Only the AUTHENTICATION status opens verification; any other status leaves the user
            // on this screen with a toast.
            if (bindInfo.getCarAndLicenseVO().getStatus() == DriverLicenseAuth.AUTHENTICATION) {
              getView().navigateToLicenseVerify(bindInfo);
            } else {
              getView().showToast(R.string.error_driver_license_auth_empty);
            }
          }
        }
      }, null);
    }
  }

  @Override public void submitDriverLicense() {
    if (isViewAttached()) {
      DriverLicenseBindRequest request = new DriverLicenseBindRequest(getView().getSafeCardId(),
          getView().getLicenseNumber());

      if (!request.checkInput()) {
        getView().showToast(request.getErrorStringRes());
        return;
      }

      getView().showProgress(R.string.handling);
      driverLicenseBindUseCase.unsubscribe();
      // A raw Subscriber is used because only the arrival of a value matters here: its content is
      // ignored, and any value counts as success.
      driverLicenseBindUseCase.subscribe(new Subscriber() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          Logger2.error(e);
          if (isViewAttached()) {
            getView().hideProgress();
            LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e,
                getView().getActivityContext());
            if (viewConfig.getRetryAction() != null) {
              viewConfig.getRetryAction().run();
            }
          }
        }

        @Override
        public void onNext(Object o) {
          if (isViewAttached()) {
            getView().hideProgress();
            getView().showBindSuccess();
          }
        }
      }, request);
    }
  }
}
