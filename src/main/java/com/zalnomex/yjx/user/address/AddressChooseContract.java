package com.zalnomex.yjx.user.address;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.user.address.Address;

/**
 * Contract between the address choose screen (gift-order checkout) and its presenter.
 */
public interface AddressChooseContract {

    interface ChooseView extends MvpView, ActivityContextProvider, MessageView {
        /**
         * Null when the user has no address yet.
         */
        void showAddress(Address address);

        String getFullAddress();

        String getGoodsId();

        /**
         * Called with the id of the created order.
         */
        void startPay(String orderId);
    }

    interface Presenter extends MvpPresenter<ChooseView> {
        void refreshAddress();

        void submitOrder();
    }
}
