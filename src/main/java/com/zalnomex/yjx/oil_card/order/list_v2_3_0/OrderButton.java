/*
 * Describes one action button for an order row: its label, its click listener and whether it is
 * hidden. The static factories build the cancel, pay, buy-again and hidden variants. Each variant
 * captures the order and presenter so that a click goes straight to the matching presenter call or
 * screen.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import android.view.View;

import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.yjx.util.DialogUtils;

public class OrderButton {
    /**
     * The text and listener stay null for a hidden button, and the adapter never reads them in
     * that case.
     */
    private String text;
    private View.OnClickListener listener;
    private boolean hidden;

    public static OrderButton cancel(final OilOrderV230 order, final OilOrderPresenter presenter) {
        OrderButton orderButton = new OrderButton();
        orderButton.setText("取消订单");
        orderButton.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is sent only when the confirm dialog's own button is clicked,
                // not on the first tap.
                DialogUtils.showConfirm(v.getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.cancelOrder(order);
                    }
                });
            }
        });
        return orderButton;
    }

    public static OrderButton pay(final OilOrderV230 order, final OilOrderPresenter presenter) {
        OrderButton orderButton = new OrderButton();
        orderButton.setText("支付");
        orderButton.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.payOrder(order);
            }
        });
        return orderButton;
    }

    public static OrderButton buyAgain(final OilOrderV230 order, final OilOrderPresenter presenter) {
        OrderButton orderButton = new OrderButton();
        orderButton.setText("再次购买");
        orderButton.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A promotion flag of 0 opens the products screen and 2 opens the panic-buy
                // screen. Any other value opens the promo guide, using the button's own context
                // instead of the presenter's view.
                if (order.getIsPromotion() == 0) {
                    ActivityLauncher.openOilProducts(presenter.getView().getActivityContext());
                } else if (order.getIsPromotion() == 2) {
                    ActivityLauncher.openPanicBuy(presenter.getView().getActivityContext());
                } else {
                    ActivityLauncher.openPromoGuide(v.getContext());
                }
            }
        });
        return orderButton;
    }

    /**
     * The hidden variant fills a slot that must exist in the two-button array but should not be
     * shown.
     */
    public static OrderButton hidden() {
        OrderButton orderButton = new OrderButton();
        orderButton.setHidden(true);
        return orderButton;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
