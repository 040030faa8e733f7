/*
 * Queries a driver license from three fields the view provides, with the same flow as
 * DriverLicenseDetailPresenter: build a DriverLicenseQueryRequest, stop on a failed local check,
 * show progress, then subscribe the DriverLicenseQueryUseCase. Results and errors reach the view
 * only while it is attached, and the use case is cancelled both before each new query and on
 * detach.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.card.DriverLicense;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class DriverLicenseQueryPresenter extends MvpBasePresenter<DriverLicenseQueryContract.View>
    implements DriverLicenseQueryContract.Presenter {

  private DriverLicenseQueryUseCase queryUseCase;

  public DriverLicenseQueryPresenter(DriverLicenseQueryUseCase queryUseCase) {
    this.queryUseCase = queryUseCase;
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    queryUseCase.unsubscribe();
  }

  @Override public void submitQuery() {
    if (!isViewAttached()) {
      return;
    }

    DriverLicenseQueryRequest request = new DriverLicenseQueryRequest();
    request.setArchiveNumber(getView().getArchiveNumber());
    request.setCertificateNumber(getView().getCertificateNumber());
    request.setName(getView().getName());

    if (!request.checkInput()) {
      getView().showToast(request.getErrorStringRes());
      return;
    }

    // Progress is hidden again in onError or when a DriverLicense arrives in onNext; onCompleted
    // does nothing.
    getView().showProgress(R.string.querying);
    queryUseCase.unsubscribe();
    Logger2.info("===  查询驾驶证信息 ===");
    queryUseCase.subscribe(new Subscriber<DriverLicense>() {
      @Override
      public void onNext(DriverLicense driverLicense) {
        onQuerySuccess(driverLicense);
      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        Logger2.error(e);
        if (isViewAttached()) {
          getView().hideProgress();
          // The error is mapped to a view config, and if that config carries a retry action, the
          // action runs at once rather than waiting for the user.
          LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e,
              getView().getActivityContext());
          if (viewConfig.getRetryAction() != null) {
            viewConfig.getRetryAction().run();
          }
        }
      }

      public void onQuerySuccess(DriverLicense detail) {
        if (isViewAttached()) {
          getView().hideProgress();
          getView().showDriverLicense(detail);
        }
      }
    }, request);
  }
}
