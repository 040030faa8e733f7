/*
 * Turns a DriverLicenseQueryRequest into the CardRepository.queryDriverLicense Observable, passing
 * archive number, certificate number and name in that order; the license type is not sent.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.card.CardRepository;

public class DriverLicenseQueryUseCase extends BasePresenter<DriverLicenseQueryRequest> {

  private CardRepository repository;

  public DriverLicenseQueryUseCase(CardRepository repository) {
    this.repository = repository;
  }

  @Override protected Observable createObservable(DriverLicenseQueryRequest data) {
    return repository.queryDriverLicense(data.getArchiveNumber(), data.getCertificateNumber(),
        data.getName());
  }
}
