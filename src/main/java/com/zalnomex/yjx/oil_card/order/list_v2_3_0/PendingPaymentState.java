/*
 * Supplies how an unpaid order appears in the list: its title, an amount-due line and both cancel
 * and pay buttons.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

public class PendingPaymentState extends OilOrderState {

    public PendingPaymentState(OilOrderV230 order) {
        super(order);
    }

    @Override
    String getTitle() {
        return "待支付";
    }

    @Override
    String getDescription() {
        // Reads the order held by the state itself: a pay price of 30 gives "应付30元".
        return "应付" + order.getPayPrice() + "元";
    }

    @Override
    OrderButton[] getActions(OilOrderV230 order, OilOrderPresenter presenter) {
        // Cancel fills the first slot and pay the second.
        return new OrderButton[]{OrderButton.cancel(order, presenter), OrderButton.pay(order, presenter)};
    }
}
