/*
 * Butter Knife binder that assigns the activity's five @BindView fields from the layout and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the lookup root.
 * findRequiredViewAsType fails at bind time if an id is missing or has the wrong view type, so the
 * layout must contain all five.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class OilOrderDetailsActivity_ViewBinding implements Unbinder {
  private OilOrderDetailsActivity target;

  @UiThread
  public OilOrderDetailsActivity_ViewBinding(OilOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderDetailsActivity_ViewBinding(OilOrderDetailsActivity target, View source) {
    this.target = target;

    target.receiverView = Utils.findRequiredViewAsType(source, R.id.view_oil_order_receicer, 
        "field 'receiverView'", OilOrderDetailsReceiverView.class);
    target.detailsItemView = Utils.findRequiredViewAsType(source, R.id.view_oil_order_goods_details, 
        "field 'detailsItemView'", OilOrderDetailsItemView.class);
    target.orderDetailsLayout = Utils.findRequiredViewAsType(source, R.id.view_order_detail, 
        "field 'orderDetailsLayout'", LinearLayout.class);
    target.priceDetailLayout = Utils.findRequiredViewAsType(source, R.id.view_order_price_detail, 
        "field 'priceDetailLayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'btnLayout'", 
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilOrderDetailsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.receiverView = null;
    target.detailsItemView = null;
    target.orderDetailsLayout = null;
    target.priceDetailLayout = null;
    target.btnLayout = null;
  }
}
