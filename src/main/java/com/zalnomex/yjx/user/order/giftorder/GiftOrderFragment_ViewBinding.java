/*
 * Binds GiftOrderFragment's order list and empty-state text from its view, and clears them again.
 * Both ids are required, so binding a layout that lacks either fails at once. unbind works only
 * once and throws on a repeat call.
 */
package com.zalnomex.yjx.user.order.giftorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class GiftOrderFragment_ViewBinding implements Unbinder {
  private GiftOrderFragment target;

  @UiThread
  public GiftOrderFragment_ViewBinding(GiftOrderFragment target, View source) {
    this.target = target;

    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    target.orderEmpty = Utils.findRequiredViewAsType(source, R.id.order_empty, "field 'orderEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecyclerView = null;
    target.orderEmpty = null;
  }
}
