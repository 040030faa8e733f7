/*
 * Binds and releases the activity's tab and pager views: the constructor looks both up by id in
 * the source view and stores them on the target's fields, and unbind clears them.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class OilOrderListActivityV230_ViewBinding implements Unbinder {
  private OilOrderListActivityV230 target;

  @UiThread
  public OilOrderListActivityV230_ViewBinding(OilOrderListActivityV230 target) {
    // With only the activity given, the lookups run against its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderListActivityV230_ViewBinding(OilOrderListActivityV230 target, View source) {
    this.target = target;

    target.oilOrderStateView = Utils.findRequiredViewAsType(source, R.id.oil_order_state_view, "field 'oilOrderStateView'", TabLayout.class);
    target.oilOrderContent = Utils.findRequiredViewAsType(source, R.id.oil_order_content, "field 'oilOrderContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilOrderListActivityV230 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilOrderStateView = null;
    target.oilOrderContent = null;
  }
}
