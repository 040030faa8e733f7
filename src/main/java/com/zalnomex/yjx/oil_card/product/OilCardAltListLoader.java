/*
 * Supplies the card list observable for the product page by asking the repository for shop list
 * type "2". The request parameter is ignored, so callers may pass null.
 */
package com.zalnomex.yjx.oil_card.product;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

public class OilCardAltListLoader extends BasePresenter<BasePresenter.InputValidator> {

  public static final String CARD_TYPE = "2";

  private OilCardRepository cardRepository;

  public OilCardAltListLoader(OilCardRepository cardRepository) {
    this.cardRepository = cardRepository;
  }

  @Override
  protected Observable createObservable(BasePresenter.InputValidator param) {
    return cardRepository.getShopList(CARD_TYPE);
  }
}
