package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

/**
 * Refreshes an oil-card code: activates the card with the given code id again.
 */
public class OilCardQueryUseCase extends BasePresenter<OilCodeInput> {
    private OilCardRepository repository;

    public OilCardQueryUseCase(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<Void> createObservable(OilCodeInput input) {
        return repository.activateOilCard(input.getOilCodeId());
    }
}
