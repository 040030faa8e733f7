package com.zalnomex.yjx.oil_card.product;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;

import rx.Observable;

/**
 * Loads the cards of the view's card type from the shop list.
 */
public class OilCardPresenter extends BaseLcePresenter<OilCardContract.CardsView> implements OilCardContract.Presenter {

    public OilCardPresenter(final OilCardRepository repository) {
        super(new BasePresenter<CardTypeRequest>() {
            @Override
            protected Observable createObservable(CardTypeRequest request) {
                return repository.getShopList(request.type);
            }
        });
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return new CardTypeRequest(getView().getCardType());
    }

    static class CardTypeRequest implements BasePresenter.InputValidator {
        final String type;

        CardTypeRequest(String type) {
            this.type = type;
        }

        @Override
        public boolean checkInput() {
            return true;
        }

        @Override
        public int getErrorStringRes() {
            return 0;
        }
    }
}
