/*
 * Declares the two halves of the fuel-order detail screen. The view supplies the order serial
 * number, renders loaded details and can reload or start payment. The presenter loads, cancels and
 * pays that order.
 */
package com.zalnomex.yjx.user.order.oilorder;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.user.order.OilOrderDetails;

public interface OilOrderDetailsContract {
    interface OilOrderDetailsView extends MvpView, ActivityContextProvider, MessageView {
        String getSerialNumber();

        void showOrderDetails(OilOrderDetails items);

        /**
         * The activity implements this by loading again and then broadcasting
         * ORDER_REFRESH_ACTION, so other screens listening for it can refresh too.
         */
        void reloadOrder();

        void startPayment();
    }

    interface OilOrderDetailsPresenter extends MvpPresenter<OilOrderDetailsView>{
        void loadOrderDetails();

        void cancelOrder();

        void payOrder();
    }
}
