/*
 * Binds the payment screen's eight text views into InspectionPayActivity and sends clicks on the
 * confirm button and the coupon row to its onClick method. The one-argument constructor searches
 * the window's decor view, and the two-argument constructor performs the lookups. Only the two
 * click views are kept in private fields, so that unbind can detach their listeners. unbind nulls
 * every field and listener once and throws if it is called a second time.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class InspectionPayActivity_ViewBinding implements Unbinder {
  private InspectionPayActivity target;

  private View viewInspectionConfirm;

  private View viewUseCouponView;

  @UiThread
  public InspectionPayActivity_ViewBinding(InspectionPayActivity target) {
    // Requires setContentView to have run already, since the lookup searches the current window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionPayActivity_ViewBinding(final InspectionPayActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws with its quoted description when the id is missing or the view is not a
    // TextView, so the layout must contain all eight.
    target.tvCarHost = Utils.findRequiredViewAsType(source, R.id.tv_car_host, "field 'tvCarHost'", TextView.class);
    target.tvHostPhone = Utils.findRequiredViewAsType(source, R.id.tv_host_phone, "field 'tvHostPhone'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvCheckLocation = Utils.findRequiredViewAsType(source, R.id.tv_check_location, "field 'tvCheckLocation'", TextView.class);
    target.tvInspectionPrice = Utils.findRequiredViewAsType(source, R.id.tv_inspection_price, "field 'tvInspectionPrice'", TextView.class);
    target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'orderCoupon'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'amountTv'", TextView.class);
    // The confirm button and the coupon row share target.onClick, which tells them apart by view
    // id; the debouncing listener drops a tap that arrives while an earlier one is still being
    // dispatched.
    view = Utils.findRequiredView(source, R.id.inspection_confirm, "method 'onClick'");
    viewInspectionConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_coupon_view, "method 'onClick'");
    viewUseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionPayActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference the already-null click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarHost = null;
    target.tvHostPhone = null;
    target.tvCarNo = null;
    target.tvDateTime = null;
    target.tvCheckLocation = null;
    target.tvInspectionPrice = null;
    target.orderCoupon = null;
    target.amountTv = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    viewInspectionConfirm.setOnClickListener(null);
    viewInspectionConfirm = null;
    viewUseCouponView.setOnClickListener(null);
    viewUseCouponView = null;
  }
}
