/*
 * Fetches announcement data for the product page from the repository with card type "1" and
 * ignores the request parameter. The presenter treats each emitted item as announcement text.
 */
package com.zalnomex.yjx.oil_card.product;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

public class OilCardListLoader extends BasePresenter<BasePresenter.InputValidator> {

  private OilCardRepository cardRepository;
  private String cardType = "1";

  public OilCardListLoader(OilCardRepository cardRepository) {
    this.cardRepository = cardRepository;
  }

  @Override
  protected Observable createObservable(BasePresenter.InputValidator param) {
    return cardRepository.getOilTexts(cardType);
  }
}
