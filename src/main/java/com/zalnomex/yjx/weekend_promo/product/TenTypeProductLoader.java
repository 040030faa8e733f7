/*
 * Supplies the announcement stream for the weekend page by asking the repository for oil texts of
 * product type "10". The request argument is ignored.
 */
package com.zalnomex.yjx.weekend_promo.product;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

public class TenTypeProductLoader extends BasePresenter<BasePresenter.InputValidator> {
    private String productType = "10";
    private OilCardRepository repository;

    public TenTypeProductLoader(OilCardRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(BasePresenter.InputValidator request) {
        return repository.getOilTexts(productType);
    }
}
