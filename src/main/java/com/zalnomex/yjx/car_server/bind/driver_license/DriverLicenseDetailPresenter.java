/*
 * Runs a driver license lookup from the detail screen. submitQuery copies three fields from the
 * view into a DriverLicenseQueryRequest and validates it locally. It then subscribes the
 * DriverLicenseQueryUseCase and routes the result or error back to the view. The use case is the
 * only state held; it is unsubscribed before each new query and when the view detaches, so a stale
 * response does not reach a new view.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.card.DriverLicense;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class DriverLicenseDetailPresenter
    extends MvpBasePresenter<DriverLicenseDetailContract.View>
    implements DriverLicenseDetailContract.Presenter {

  private DriverLicenseQueryUseCase queryUseCase;

  public DriverLicenseDetailPresenter(DriverLicenseQueryUseCase queryUseCase) {
    this.queryUseCase = queryUseCase;
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    // Cancels any query still running so its callbacks stop once the view is gone.
    queryUseCase.unsubscribe();
  }

  @Override public void submitQuery() {
    if (isViewAttached()) {
      DriverLicenseQueryRequest request = new DriverLicenseQueryRequest();
      request.setArchiveNumber(getView().getArchiveNumber());
      request.setCertificateNumber(getView().getCertificateNumber());
      request.setName(getView().getName());

      // On a failed check, the message of the first failing field is shown and nothing is sent.
      if (!request.checkInput()) {
        getView().showToast(request.getErrorStringRes());
        return;
      }

      getView().showProgress(R.string.querying);
      // Drops an earlier in-flight query so only the latest one can update the view.
      queryUseCase.unsubscribe();
      Logger2.info("===  查询驾驶证 ===");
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
            Logger2.info("===  查询成功, 跳转详情 ===");
            getView().showDriverLicense(detail);
          }
        }
      }, request);
    }
  }
}
