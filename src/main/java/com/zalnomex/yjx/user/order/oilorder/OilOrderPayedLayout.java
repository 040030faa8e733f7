/*
 * Bottom bar for a paid order. It shows the amount paid, hides the left button and labels the
 * right one to buy again. Its onClick replaces the base routing, so the right button calls
 * jumpToPromotion and the listeners passed to bindData are never invoked.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.order.OilOrderDetails;

public class OilOrderPayedLayout extends OilOrderDetailsButtonLayout{
    public OilOrderPayedLayout(Context context) {
        super(context);
    }

    public OilOrderPayedLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OilOrderPayedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindData(OilOrderDetails details, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super.bindData(details, leftListener, rightListener);
        // payPrice is printed through String.valueOf, without the two-decimal format the activity
        // uses for price rows.
        moneyView.setText("已支付："+String.valueOf(details.getPayPrice())+"元");
        leftButton.setVisibility(GONE);
        rightButton.setText("再次购买");
    }


    @Override
    public void onClick(View v) {
        // Only the right button is handled here, because the left one is hidden.
        switch (v.getId()) {
            case R.id.btn_right:
                jumpToPromotion();
                break;
        }
    }
}
