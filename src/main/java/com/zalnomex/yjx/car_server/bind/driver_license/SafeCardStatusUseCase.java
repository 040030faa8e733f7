/*
 * Loads the safe card bind info from CardRepository.querySafeCardBindInfo; as a raw BasePresenter
 * it accepts any input and ignores it.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.card.CardRepository;

public class SafeCardStatusUseCase extends BasePresenter {

  private CardRepository repository;

  public SafeCardStatusUseCase(CardRepository repository) {
    this.repository = repository;
  }

  @Override
  protected Observable createObservable(InputValidator data) {
    return repository.querySafeCardBindInfo();
  }
}
