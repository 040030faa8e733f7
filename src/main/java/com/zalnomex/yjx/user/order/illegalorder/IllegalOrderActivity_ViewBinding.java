/*
 * Wires IllegalOrderActivity's view fields and back-button click to views found under a given
 * root, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as the root, so the activity's content view must already be set.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class IllegalOrderActivity_ViewBinding implements Unbinder {
  private IllegalOrderActivity target;

  private View ivBackView;

  @UiThread
  public IllegalOrderActivity_ViewBinding(IllegalOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalOrderActivity_ViewBinding(final IllegalOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that repeat in quick succession before passing them on
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalOrderActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
