/*
 * Binds OrderConfirmActivity's annotated fields to the views of its layout and wires the pay
 * button and the coupon entry to the activity's onClick and onViewClicked; unbind reverses this by
 * clearing the fields and listeners.
 */
package com.zalnomex.yjx.order_confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.order_confirm.goods_detail.GoodsDetailsView;
import com.zalnomex.yjx.order_confirm.receiver_info.GoodsReceiverView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private OrderConfirmActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewPay;

  private View viewUseCoupon;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if no view with the id exists or if the view is not of the given
    // type.
    target.goodsReceiverView = Utils.findRequiredViewAsType(source, R.id.view_goods_receicer, "field 'goodsReceiverView'", GoodsReceiverView.class);
    target.goodsDetailsView = Utils.findRequiredViewAsType(source, R.id.view_goods_details, "field 'goodsDetailsView'", GoodsDetailsView.class);
    // One view serves both as the payTv field and as the click source for onClick.
    view = Utils.findRequiredView(source, R.id.pay, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.pay, "field 'payTv'", TextView.class);
    viewPay = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap on pay submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'amountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_coupon_view, "field 'useCouponView' and method 'onViewClicked'");
    target.useCouponView = view;
    viewUseCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tipOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tip_order_coupon, "field 'tipOrderCoupon'", TextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
    target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'orderCoupon'", TextView.class);
    target.orderPriceDetailView = Utils.findRequiredViewAsType(source, R.id.view_order_price_detail, "field 'orderPriceDetailView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsReceiverView = null;
    target.goodsDetailsView = null;
    target.payTv = null;
    target.amountTv = null;
    target.useCouponView = null;
    target.titleContentTv = null;
    target.toolBar = null;
    target.tipOrderCoupon = null;
    target.iconRight = null;
    target.orderCoupon = null;
    target.orderPriceDetailView = null;

    viewPay.setOnClickListener(null);
    viewPay = null;
    viewUseCoupon.setOnClickListener(null);
    viewUseCoupon = null;
  }
}
