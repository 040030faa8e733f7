/*
 * Binds the inspection detail screen's views into fields of InspectionDetailActivity and sends
 * clicks on six buttons to the activity's single onClick method. The one-argument constructor
 * supplies the window's decor view as the search root, and the two-argument constructor performs
 * every lookup. The click views are kept in private fields so that unbind can later detach their
 * listeners. unbind clears everything and may run only once, because a second call throws.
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

public class InspectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can null its fields; a null value marks this binding as
   * already cleared.
   */
  private InspectionDetailActivity target;

  /**
   * The click-target views are stored only so unbind can remove their listeners; the activity
   * never sees these references.
   */
  private View viewCancel;

  private View viewStart;

  private View viewChangeAddressLayout;

  private View viewChangeTimeLayout;

  private View viewDelete;

  private View viewPayOrder;

  @UiThread
  public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target) {
    // Searches the whole window hierarchy, so setContentView must have run before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionDetailActivity_ViewBinding(final InspectionDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that Butter Knife throws when the id
    // is missing or the view is not a TextView.
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.merchantAddress = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddress'", TextView.class);
    // These three are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.inspectionLayout = Utils.findRequiredView(source, R.id.inspection_layout, "field 'inspectionLayout'");
    target.orderLayout = Utils.findRequiredView(source, R.id.order_layout, "field 'orderLayout'");
    target.orderPayHint = Utils.findRequiredView(source, R.id.order_pay_hint, "field 'orderPayHint'");
    // All six buttons share target.onClick, so the activity must tell them apart by the clicked
    // view's id; the debouncing listener drops a second tap that arrives before the first has been
    // dispatched.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_address_layout, "method 'onClick'");
    viewChangeAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_time_layout, "method 'onClick'");
    viewChangeTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order, "method 'onClick'");
    viewPayOrder = view;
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
    InspectionDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit null click views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call fails at the guard above instead of
    // part-way through.
    this.target = null;

    target.carInfo = null;
    target.time = null;
    target.no = null;
    target.payStatus = null;
    target.orderStatus = null;
    target.merchantName = null;
    target.merchantAddress = null;
    target.inspectionLayout = null;
    target.orderLayout = null;
    target.orderPayHint = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after the references are dropped.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewChangeAddressLayout.setOnClickListener(null);
    viewChangeAddressLayout = null;
    viewChangeTimeLayout.setOnClickListener(null);
    viewChangeTimeLayout = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewPayOrder.setOnClickListener(null);
    viewPayOrder = null;
  }
}
