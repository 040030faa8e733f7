/*
 * Binder that assigns CouponFragment's list view and empty-text view from the given source and
 * clears them again on unbind.
 */
package com.zalnomex.yjx.user.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.yjx.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * Both views are required, so binding fails if the inflated fragment layout lacks either id.
   */
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.coupon_recycler_view, "field 'rvCoupon'");
    target.rvCoupon = Utils.castView(view, R.id.coupon_recycler_view, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_empty, "field 'couponEmpty'");
    target.couponEmpty = Utils.castView(view, R.id.tv_coupon_empty, "field 'couponEmpty'", TextView.class);
  }

  /**
   * Clearing the fields drops the fragment's references to views from a layout that is going away.
   */
  @Override public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.couponEmpty = null;
  }
}
