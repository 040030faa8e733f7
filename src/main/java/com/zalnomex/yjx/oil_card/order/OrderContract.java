/*
 * Declares the two sides of the order detail screen. The presenter loads an order's cards, its
 * code or a card's used details, or marks an order received. The view gets each result back
 * through the matching show method.
 */
package com.zalnomex.yjx.oil_card.order;

import android.support.v7.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.oil_card.OilCardCode;
import com.zalnomex.yjx.data.oil_card.OilCardOrder;
import com.zalnomex.yjx.data.oil_card.OilCardOrderGroup;

import java.util.List;

public interface OrderContract {
    interface OrderContractView extends MvpView, ActivityContextProvider, MessageView {

        void showOilCode(OilCardCode oilCode);

        /**
         * Carries the order id back so the view can tell which group the orders belong to.
         */
        void showOrders(String orderId,List<OilCardOrder> orders);

        void showOrderGroups(List<OilCardOrderGroup> groups);

        RecyclerView getRecyclerView();

        void showReceived(String orderId);

        void showUsedDetails(OilCardUsedDetails usedDetails);
    }

    interface OrderContractPresenter extends MvpPresenter<OrderContractView> {

        void loadOilCode(String orderId);

        void loadOrders(String orderId);

        void receiveOil(String orderId);

        void loadUsedDetails(String panCode);
    }
}
