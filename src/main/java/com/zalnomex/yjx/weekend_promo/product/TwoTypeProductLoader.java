/*
 * Supplies the product list for the weekend page by asking the repository for the promotion shop
 * list of product type "2". The request argument is ignored.
 */
package com.zalnomex.yjx.weekend_promo.product;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

public class TwoTypeProductLoader extends BasePresenter<BasePresenter.InputValidator> {
  /**
   * The type code sent to getPromotionShopList.
   */
  public static final String PRODUCT_TYPE = "2";

    private OilCardRepository repository;
    public TwoTypeProductLoader(OilCardRepository repository) {
        this.repository = repository;
    }
    @Override
    protected Observable createObservable(BasePresenter.InputValidator request) {
        return repository.getPromotionShopList(PRODUCT_TYPE);
    }
}
