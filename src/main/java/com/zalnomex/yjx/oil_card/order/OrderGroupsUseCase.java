/*
 * Loads the user's oil-card order groups as one list from OilCardRepository.getMyOilSetMeals.
 */
package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardOrderGroup;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

import java.util.List;

public class OrderGroupsUseCase extends BasePresenter<BasePresenter.InputValidator> {
    private OilCardRepository repository;

    public OrderGroupsUseCase(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<OilCardOrderGroup>> createObservable(InputValidator input) {
        // The input is not read here, so the request object plays no part in what is loaded.
        return repository.getMyOilSetMeals();
    }
}
