package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.GiveOrder;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

import java.util.List;

/**
 * Loads the records of the oil-card orders the user has given away.
 */
public class OilCardListUseCase extends BasePresenter<BasePresenter.InputValidator> {
    private OilCardRepository repository;

    public OilCardListUseCase(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<GiveOrder>> createObservable(InputValidator input) {
        return repository.getSecKillSendRecords();
    }
}
