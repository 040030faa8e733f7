package com.zalnomex.yjx.car_server.illegal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.yjx.R;

/**
 * Binds the four views and three click targets required by view_car_alert; a missing id fails at
 * bind time.
 */
public class CarAlertLayout_ViewBinding implements Unbinder {
  private CarAlertLayout target;

  @UiThread
  public CarAlertLayout_ViewBinding(final CarAlertLayout target, View source) {
    this.target = target;
    View view;
    target.annualVerification = Utils.findRequiredViewAsType(source, R.id.annual_verification, "field 'annualVerification'", TextView.class);
    target.insuranceHint = Utils.findRequiredViewAsType(source, R.id.insurance_hint, "field 'insuranceHint'", TextView.class);
    target.alertLayout = Utils.findRequiredViewAsType(source, R.id.alert_layout, "field 'alertLayout'", LinearLayout.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.annual_verification_layout, "method 'onClick'");
    // Debounced so repeated quick taps open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insurance_hint_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_car_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only view fields are released; stored plate and engine numbers are left as they are.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarAlertLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.annualVerification = null;
    target.insuranceHint = null;
    target.alertLayout = null;
    target.authLayout = null;
  }
}
