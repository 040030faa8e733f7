/*
 * Connects WeekendOilProductActivity to its layout. The constructor looks up each view by id under
 * a root view, stores it in the matching activity field, and routes clicks on the pay and
 * my_oil_order views to target.onClick. unbind undoes all of this, clearing the fields and
 * listeners so the views and activity are no longer referenced from here.
 */
package com.zalnomex.yjx.weekend_promo.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.oil_card.product.GiftLayout;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class WeekendOilProductActivity_ViewBinding implements Unbinder {
  private WeekendOilProductActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View payView;

  private View myOilOrderView;

  @UiThread
  public WeekendOilProductActivity_ViewBinding(WeekendOilProductActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekendOilProductActivity_ViewBinding(final WeekendOilProductActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type. The quoted text
    // names the field in that error.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", GiftLayout.class);
    // Pay is looked up once and then serves both as the payBtn field and as a click source.
    view = Utils.findRequiredView(source, R.id.pay, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay, "field 'payBtn'", Button.class);
    payView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after the previous one,
    // which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.oilCardAnnouncements = Utils.findRequiredViewAsType(source, R.id.oil_card_announcements_tv, "field 'oilCardAnnouncements'", TextView.class);
    target.autoLoginLayout = Utils.findRequiredViewAsType(source, R.id.auto_login_layout, "field 'autoLoginLayout'", AutoLoginLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.my_oil_order, "method 'onClick'");
    myOilOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WeekendOilProductActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.recyclerView = null;
    target.giftLayout = null;
    target.payBtn = null;
    target.oilCardAnnouncements = null;
    target.autoLoginLayout = null;
    target.frameLayout = null;

    // Removing listeners stops their anonymous classes from keeping the old target reachable.
    payView.setOnClickListener(null);
    payView = null;
    myOilOrderView.setOnClickListener(null);
    myOilOrderView = null;
  }
}
