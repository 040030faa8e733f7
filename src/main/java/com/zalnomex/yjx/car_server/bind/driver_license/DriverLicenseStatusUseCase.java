/*
 * Fetches the driver license authentication status from CardRepository.queryAuthStatus; the
 * InputValidator passed in is ignored, so any value, including null, gives the same call.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.card.CardRepository;

public class DriverLicenseStatusUseCase extends BasePresenter<BasePresenter.InputValidator> {

  private CardRepository repository;

  public DriverLicenseStatusUseCase(CardRepository repository) {
    this.repository = repository;
  }

  @Override protected Observable createObservable(InputValidator data) {
    return repository.queryAuthStatus();
  }
}
