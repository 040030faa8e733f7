/*
 * Bottom bar for an unpaid order. It shows the amount due and keeps both buttons visible. It keeps
 * the base onClick, so the left button runs the activity's cancel listener and the right one its
 * pay listener.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalnomex.yjx.data.user.order.OilOrderDetails;

public class OilOrderUnPayedLayout extends OilOrderDetailsButtonLayout {
    public OilOrderUnPayedLayout(Context context) {
        super(context);
    }

    public OilOrderUnPayedLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OilOrderUnPayedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindData(OilOrderDetails details, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super.bindData(details, leftListener, rightListener);
        // The amount is the plain String.valueOf of payPrice, with no fixed decimal places.
        moneyView.setText("待支付："+String.valueOf(details.getPayPrice())+"元");
        leftButton.setText("取消订单");
        rightButton.setText("去支付");
    }

}
