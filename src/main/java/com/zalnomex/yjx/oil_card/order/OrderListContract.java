package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.oil_card.OilCardOrder;

import java.util.List;

/**
 * A card list whose cards are handed in from outside.
 */
public interface OrderListContract {
    interface OrdersView extends MvpView {
        void showOrders(List<OilCardOrder> orders);
    }
}
