/*
 * Drives the gift-order list through the load-content-error base presenter. It supplies one query
 * built from the signed-in account's phone number, and it turns a GiftOrderException into the
 * empty state instead of an error.
 */
package com.zalnomex.yjx.user.order.giftorder;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.BasePresenter;

public class GiftOrderPresenter extends BaseLcePresenter<GiftOrderContract.GiftOrderView> implements GiftOrderContract.GiftOrderPresenter {

    private GiftOrderQuery query;

    public GiftOrderPresenter(BasePresenter useCase) {
        super(useCase);
    }

    @Override
    protected void onError(Throwable e) {
        // Errors that arrive after the view has detached are dropped.
        if (isViewAttached()) {
            // A GiftOrderException is shown as the empty state, not as an error
            if (e instanceof GiftOrderException) {
                getView().hideProgress();
                getView().showEmptyState();
                getView().showContent();
            } else {
                super.onError(e);
            }
        }
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // The query is built once, on the first load of any type, and every later load reuses it.
        // The phone number is read from the account only at that moment.
        if (query == null) {
            query = new GiftOrderQuery(AccountStore.getInstance().getAccount().getPhoneNumber());
        }
        return query;
    }
}
