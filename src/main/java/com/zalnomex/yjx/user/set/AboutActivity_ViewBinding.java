/*
 * Wires AboutActivity's views for ButterKnife. The constructor looks up appVersion and serviceNo
 * in the layout and attaches click listeners to service_no and send_log that forward to onClick.
 * It keeps those two views so unbind can detach the listeners and clear the activity's fields.
 */
package com.zalnomex.yjx.user.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131231423;

  private View view2131231419;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A required-view lookup throws, naming the field, if the id is missing from the layout.
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_no, "field 'serviceNo' and method 'onClick'");
    target.serviceNo = Utils.castView(view, R.id.service_no, "field 'serviceNo'", TextView.class);
    view2131231423 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_log, "method 'onClick'");
    view2131231419 = view;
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
    AboutActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;
    target.serviceNo = null;

    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
  }
}
