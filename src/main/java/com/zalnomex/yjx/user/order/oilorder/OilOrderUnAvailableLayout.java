/*
 * Bottom bar for an order whose availability flag is "1". It shows a cancelled message instead of
 * an amount and hides the left button. The right button offers buying again through
 * jumpToPromotion, and the supplied listeners are not used.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.order.OilOrderDetails;

public class OilOrderUnAvailableLayout extends OilOrderDetailsButtonLayout {

    public OilOrderUnAvailableLayout(Context context) {
        super(context);
    }

    public OilOrderUnAvailableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OilOrderUnAvailableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindData(OilOrderDetails details, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super.bindData(details, leftListener, rightListener);
        moneyView.setText("订单已取消");
        // The size is read from a dimension resource; the other bars keep the inflated layout's
        // text size.
        moneyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.DIMEN_15PX));
        leftButton.setVisibility(GONE);
        rightButton.setText("再次购买");
    }


    @Override
    public void onClick(View v) {
        // Replaces the base routing, so the cancel and pay listeners stored by bindData are not
        // called.
        switch (v.getId()) {
            case R.id.btn_right:
                jumpToPromotion();
                break;
        }
    }
}
