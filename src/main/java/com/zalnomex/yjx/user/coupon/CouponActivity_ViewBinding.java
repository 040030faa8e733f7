/*
 * Binder that looks up CouponActivity's three views in the given source, assigns them to its
 * fields and attaches the back button's click handler. On unbind it nulls those fields again.
 */
package com.zalnomex.yjx.user.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.yjx.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails when the id is absent from the source. The description string names
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it forwards
    // one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_coupon, "field 'frameLayout'");
    target.frameLayout = Utils.castView(view, R.id.fragment_coupon, "field 'frameLayout'", FrameLayout.class);
  }

  @Override public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.frameLayout = null;
  }
}
