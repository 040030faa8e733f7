/*
 * Base for the bottom action bar of the order screen. The constructors inflate a money label with
 * left and right buttons and route both clicks through onClick. bindData stores the order and the
 * two listeners; subclasses override it to set texts and visibility for each order state.
 * Subclasses may also override onClick to handle the right button themselves instead of using the
 * stored listeners. The constants hold the availability flag and status codes the activity
 * compares against.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.order.OilOrderDetails;

public abstract class OilOrderDetailsButtonLayout extends LinearLayout implements View.OnClickListener{

    /**
     * Matched against getIsAvailable(); "1" marks an order shown as cancelled, whatever its
     * status.
     */
    protected static final String UNAVAILABLE_FLAG = "1";
    protected static final int STATUS_UNPAID = 1;
    protected static final int STATUS_PAID = 3;

    protected TextView moneyView;
    protected TextView leftButton;
    protected TextView rightButton;

    protected Context context;

    /**
     * Both are "0"; jumpToPromotion only tests whether the promotion flag ends with one of these
     * values.
     */
    protected static final String PROMOTION_TYPE_DEFAULT = "0";
    protected static final String PROMOTION_TYPE_NORMAL = "0";

    protected static final String PROMOTION_TYPE_GIFT = "2";

    protected OilOrderDetails details;

    protected View.OnClickListener rightClickListener;
    protected View.OnClickListener leftClickListener;

    public OilOrderDetailsButtonLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public OilOrderDetailsButtonLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public OilOrderDetailsButtonLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and added as the only child, so this layout wraps the inflated
        // bar.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_oil_order_details_btnlayout, null);
        moneyView = (TextView) view.findViewById(R.id.tv_money);
        leftButton = (TextView) view.findViewById(R.id.btn_left);
        rightButton = (TextView) view.findViewById(R.id.btn_right);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        addView(view);
    }

    /**
     * Must run before any button click, because the base onClick calls the stored listeners
     * directly.
     */
    protected void bindData(OilOrderDetails details, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        this.details = details;
        this.leftClickListener = leftListener;
        this.rightClickListener = rightListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                leftClickListener.onClick(v);
                break;
            case R.id.btn_right:
                rightClickListener.onClick(v);
                break;
        }
    }

    protected void jumpToPromotion() {
        // With no details or an empty promotion flag, it toasts an error and finishes the host.
        // The cast requires that this view was built with an Activity context.
        if (details == null || TextUtils.isEmpty(details.getIsPromotion())) {
            Toast.makeText(context,
                    this.getResources().getText(R.string.error_goods_id_null),
                    Toast.LENGTH_SHORT).show();
            ((Activity) context).finish();
            return;
        }

        // 选择跳转界面
        if (details.getIsPromotion().endsWith(PROMOTION_TYPE_GIFT)) {
            ActivityLauncher.openPanicBuy(context);
        } else if(details.getIsPromotion().endsWith(PROMOTION_TYPE_NORMAL)) {
            ActivityLauncher.openOilProducts(context);
        }
    }
}
