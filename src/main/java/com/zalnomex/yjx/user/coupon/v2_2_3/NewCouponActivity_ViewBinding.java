/*
 * Binds the activity's tab layout, pager and confirm button by view id, failing at once if any of
 * them is missing or of another type; unbind clears all three.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class NewCouponActivity_ViewBinding implements Unbinder {
  private NewCouponActivity target;

  @UiThread
  public NewCouponActivity_ViewBinding(NewCouponActivity target) {
    // Searches the whole window's decor view, so setContentView must have run before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCouponActivity_ViewBinding(NewCouponActivity target, View source) {
    this.target = target;

    target.couponTypeView = Utils.findRequiredViewAsType(source, R.id.coupon_type_view, "field 'couponTypeView'", TabLayout.class);
    target.couponContent = Utils.findRequiredViewAsType(source, R.id.coupon_content, "field 'couponContent'", ViewPager.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.bt_coupon_selected, "field 'okButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTypeView = null;
    target.couponContent = null;
    target.okButton = null;
  }
}
