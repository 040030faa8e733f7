/*
 * Defines the list screen's view and presenter. The view exposes which order type to load and
 * records the order currently being paid, and the presenter adds pay and cancel on top of
 * LcePresenter.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;

import java.util.List;

public interface OilOrderContract {

    public interface OrderListView extends ActivityContextProvider, MessageView, LceView<List<OilOrderV230>> {
        // 获取订单类型
        int getOrderType();
        // 记录正在支付的订单号
        void setPendingOrderId(String orderId);
    }

    public interface OrderListPresenter extends LcePresenter<OrderListView> {
        void payOrder(OilOrderV230 order);

        void cancelOrder(OilOrderV230 order);
    }

}
