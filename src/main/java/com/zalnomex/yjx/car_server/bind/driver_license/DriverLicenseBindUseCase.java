/*
 * Turns a driver license bind request into the Observable returned by
 * CardRepository.unbindSafeCard, passing the safe card id first and the license number second.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.card.CardRepository;

public class DriverLicenseBindUseCase extends BasePresenter<DriverLicenseBindRequest> {

  private CardRepository repository;

  public DriverLicenseBindUseCase(CardRepository repository) {
    this.repository = repository;
  }

  @Override protected Observable createObservable(DriverLicenseBindRequest request) {
    return repository.unbindSafeCard(request.getSafeCardId(), request.getLicenseNumber());
  }
}
