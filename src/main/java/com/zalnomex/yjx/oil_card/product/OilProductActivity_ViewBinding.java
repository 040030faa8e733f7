/*
 * Binds OilProductActivity's annotated view fields to views found by id and routes clicks on the
 * pay, agreement_tv and my_oil_order views to the activity's onClick. Every lookup is required, so
 * a missing or wrongly typed view makes construction throw. The three clicked views are kept in
 * fields so that unbind can remove their listeners and null every bound field. A second call to
 * unbind throws IllegalStateException.
 */
package com.zalnomex.yjx.oil_card.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class OilProductActivity_ViewBinding implements Unbinder {
  private OilProductActivity target;

  private View view2131230751;
  private View view2131231249;
  private View view2131231303;

  @UiThread
  public OilProductActivity_ViewBinding(OilProductActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilProductActivity_ViewBinding(final OilProductActivity target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", GiftLayout.class);
    // The pay view is both a field and a click target, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.pay, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay, "field 'payBtn'", Button.class);
    view2131231303 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oilCardAnnouncements = Utils.findRequiredViewAsType(source, R.id.oil_card_announcements_tv, "field 'oilCardAnnouncements'", TextView.class);
    target.oilCardAgreement = Utils.findRequiredViewAsType(source, R.id.oil_card_agreement, "field 'oilCardAgreement'", AppCompatCheckBox.class);
    target.autoLoginLayout = Utils.findRequiredViewAsType(source, R.id.auto_login_layout, "field 'autoLoginLayout'", AutoLoginLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onClick'");
    view2131230751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_oil_order, "method 'onClick'");
    view2131231249 = view;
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
    OilProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.nestedScrollView = null;
    target.recyclerView = null;
    target.giftLayout = null;
    target.payBtn = null;
    target.oilCardAnnouncements = null;
    target.oilCardAgreement = null;
    target.autoLoginLayout = null;
    target.frameLayout = null;

    // Listeners are removed so the views stop calling back into the activity after unbinding.
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
  }
}
