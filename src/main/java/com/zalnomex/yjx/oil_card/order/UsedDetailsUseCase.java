/*
 * Loads the used details of one card from OilCardRepository.getUsedDetails, using the card id in a
 * UsedCardInput.
 */
package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

public class UsedDetailsUseCase extends BasePresenter<UsedCardInput>{
    private OilCardRepository repository;

    public UsedDetailsUseCase(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<OilCardUsedDetails> createObservable(UsedCardInput input) {
        // OrderPresenter validates the card id before subscribing, so the id passed here is
        // non-empty.
        return repository.getUsedDetails(input.getCardId());
    }
}
