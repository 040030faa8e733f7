/*
 * Binder that assigns CouponFragment's list view and empty-text view from the given source and
 * clears them again on unbind.
 */
package com.zalnomex.yjx.user.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnomex.yjx.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CouponFragment$$ViewBinder<T extends com.zalnomex.yjx.user.coupon.CouponFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required, so binding fails if the inflated fragment layout lacks either id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_recycler_view, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.coupon_recycler_view, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_empty, "field 'couponEmpty'");
    target.couponEmpty = finder.castView(view, R.id.tv_coupon_empty, "field 'couponEmpty'");
  }

  /**
   * Clearing the fields drops the fragment's references to views from a layout that is going away.
   */
  @Override public void unbind(T target) {
    target.rvCoupon = null;
    target.couponEmpty = null;
  }
}
