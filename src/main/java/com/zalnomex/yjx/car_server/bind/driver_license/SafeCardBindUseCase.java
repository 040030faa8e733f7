/*
 * Requests an SMS for a safe card by passing the request's card number and phone to
 * SafeCardSmsRepository.getSafeCardSms and returning that Observable.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.card.SafeCardSmsRepository;

public class SafeCardBindUseCase extends BasePresenter<SafeCardBindRequest> {

  private SafeCardSmsRepository safeCardRepository;


  public SafeCardBindUseCase(SafeCardSmsRepository safeCardRepository) {
    this.safeCardRepository = safeCardRepository;
  }

  @Override
  protected Observable createObservable(SafeCardBindRequest data) {
    return safeCardRepository.getSafeCardSms(data.getSafeCardNumber(), data.getPhone());
  }
}
