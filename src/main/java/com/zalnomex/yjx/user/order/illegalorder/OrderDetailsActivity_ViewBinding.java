/*
 * Binds every view field of OrderDetailsActivity to its view under a root view, forwards
 * back-button clicks to onClick, and clears everything in unbind. Each lookup throws if its id is
 * missing or the view has the wrong type, and the message names the field, so the layout must
 * contain every bound id. The one-argument constructor uses the window's decor view as the root,
 * so setContentView must run first.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. Null marks the binding as already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View ivBackView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The first missing or mistyped id throws and stops the constructor, so the fields after it
    // stay unassigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back is looked up once and reused both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNameLitigant = Utils.findRequiredViewAsType(source, R.id.tv_name_litigant, "field 'tvNameLitigant'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvIllegalTime = Utils.findRequiredViewAsType(source, R.id.tv_illegal_time, "field 'tvIllegalTime'", TextView.class);
    target.tvIllegalLocation = Utils.findRequiredViewAsType(source, R.id.tv_illegal_location, "field 'tvIllegalLocation'", TextView.class);
    target.tvIllegalAction = Utils.findRequiredViewAsType(source, R.id.tv_illegal_action, "field 'tvIllegalAction'", TextView.class);
    target.tvIllegalStatus = Utils.findRequiredViewAsType(source, R.id.tv_illegal_status, "field 'tvIllegalStatus'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvIllegalJudgeTime = Utils.findRequiredViewAsType(source, R.id.tv_illegal_judge_time, "field 'tvIllegalJudgeTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvFine = Utils.findRequiredViewAsType(source, R.id.tv_fine, "field 'tvFine'", TextView.class);
    target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tv_late_fee, "field 'tvLateFee'", TextView.class);
    target.layoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_refund, "field 'layoutRefund'", LinearLayout.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'tvOrderCreateTime'", TextView.class);
    target.layoutOrderStatus = Utils.findRequiredViewAsType(source, R.id.layout_order_status, "field 'layoutOrderStatus'", LinearLayout.class);
    // Field names and ids differ here and for tvOrderCreateTime, so renaming one side needs the
    // matching change in this lookup.
    target.layoutJudgeTime = Utils.findRequiredViewAsType(source, R.id.layout_illegal_judge_time, "field 'layoutJudgeTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvNameLitigant = null;
    target.tvCarNumber = null;
    target.tvIllegalTime = null;
    target.tvIllegalLocation = null;
    target.tvIllegalAction = null;
    target.tvIllegalStatus = null;
    target.tvDealTime = null;
    target.tvIllegalJudgeTime = null;
    target.tvPayStatus = null;
    target.tvOrderStatus = null;
    target.tvScore = null;
    target.tvFine = null;
    target.tvLateFee = null;
    target.layoutRefund = null;
    target.tvRefundStatus = null;
    target.tvOrderCreateTime = null;
    target.layoutOrderStatus = null;
    target.layoutJudgeTime = null;

    // Clearing the listener releases the inner class's hold on the activity it captured as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
