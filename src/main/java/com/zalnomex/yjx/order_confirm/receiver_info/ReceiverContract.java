/*
 * MVP contract for the receiver-address block: the view shows an address, with null meaning none,
 * and can be shown or hidden, and the presenter loads the address.
 */
package com.zalnomex.yjx.order_confirm.receiver_info;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.zalnomex.yjx.data.user.address.Address;

public interface ReceiverContract {

    interface ReceiverView extends MvpView, ActivityContextProvider {
        void showAddress(Address address);

        void setReceiverVisible(boolean b);
    }

    interface ReceiverPresenter extends MvpPresenter<ReceiverView> {
        void loadAddress();
    }
}
