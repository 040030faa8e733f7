/*
 * Abstract base for an order's display state: it keeps the order and leaves the title, description
 * and action buttons to subclasses.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

/**
 * 加油订单状态类
 */

abstract class OilOrderState {
    //订单
    OilOrderV230 order;

    public OilOrderState(OilOrderV230 model) {
        this.order = model;
    }


    abstract String getTitle();

    abstract String getDescription();


    abstract OrderButton[] getActions(OilOrderV230 order, OilOrderPresenter presenter);

}
