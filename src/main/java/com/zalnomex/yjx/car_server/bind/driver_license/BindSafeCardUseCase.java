/*
 * Binds a safe card by passing the four fields of a SafeCardBindInput to
 * CardRepository.bindSafeCard and returning that call's Observable for BasePresenter to run.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.card.CardRepository;

public class BindSafeCardUseCase extends BasePresenter<SafeCardBindInput>{

    private CardRepository cardRepository;

    public BindSafeCardUseCase(CardRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    @Override
    protected Observable createObservable(SafeCardBindInput input) {
        // Arguments go in this order: card number, phone, verification code, then license number.
        return cardRepository.bindSafeCard(
                input.getCardNumber(),
                input.getPhoneNumber(),
                input.getVerificationCode(),
                input.getLicenseNumber());
    }
}
