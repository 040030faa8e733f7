/*
 * Looks up the fragment's order list and empty text in its view tree and stores them in the
 * fragment's fields; unbind clears both and, as target is nulled first, throws if called a second
 * time.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class OrderInfoFragment_ViewBinding implements Unbinder {
  private OrderInfoFragment target;

  @UiThread
  public OrderInfoFragment_ViewBinding(OrderInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id, naming the field in the message.
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    target.orderEmpty = Utils.findRequiredViewAsType(source, R.id.order_empty, "field 'orderEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecyclerView = null;
    target.orderEmpty = null;
  }
}
