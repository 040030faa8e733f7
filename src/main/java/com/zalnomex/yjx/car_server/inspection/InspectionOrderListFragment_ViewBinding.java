/*
 * Binds the order fragment's recycler view and empty-state text from the view the fragment passes
 * in, not from a window. There are no click handlers, so unbind only clears the two fields, and it
 * throws on a second call.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class InspectionOrderListFragment_ViewBinding implements Unbinder {
  private InspectionOrderListFragment target;

  @UiThread
  public InspectionOrderListFragment_ViewBinding(InspectionOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is missing or the view has the
    // wrong type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'rvOrder'", RecyclerView.class);
    target.orderEmpty = Utils.findRequiredViewAsType(source, R.id.order_empty, "field 'orderEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionOrderListFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.orderEmpty = null;
  }
}
