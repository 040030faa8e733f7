/*
 * Binds the back button and title into InspectionOrderListActivity and sends back-button clicks to
 * its onClick method. The back button is both a field and a click target, so one lookup serves
 * both purposes. unbind reverses the binding once and throws if it is called again.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class InspectionOrderListActivity_ViewBinding implements Unbinder {
  private InspectionOrderListActivity target;

  private View viewIvBack;

  @UiThread
  public InspectionOrderListActivity_ViewBinding(InspectionOrderListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionOrderListActivity_ViewBinding(final InspectionOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched once, then castView checks that it is an ImageView; the description
    // names both uses so that a failure message covers either one.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionOrderListActivity target = this.target;
    // A second unbind throws here rather than dereferencing the already-null viewIvBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    // Detaches the listener, which captures target, before the view reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
