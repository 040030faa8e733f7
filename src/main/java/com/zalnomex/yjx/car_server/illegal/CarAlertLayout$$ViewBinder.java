package com.zalnomex.yjx.car_server.illegal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

/**
 * Binds the four views and three click targets required by view_car_alert; a missing id fails at
 * bind time.
 */
public class CarAlertLayout$$ViewBinder<T extends CarAlertLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.annual_verification, "field 'annualVerification'");
    target.annualVerification = (TextView) finder.castView(view, R.id.annual_verification, "field 'annualVerification'");
    view = finder.findRequiredView(source, R.id.insurance_hint, "field 'insuranceHint'");
    target.insuranceHint = (TextView) finder.castView(view, R.id.insurance_hint, "field 'insuranceHint'");
    view = finder.findRequiredView(source, R.id.alert_layout, "field 'alertLayout'");
    target.alertLayout = (LinearLayout) finder.castView(view, R.id.alert_layout, "field 'alertLayout'");
    view = finder.findRequiredView(source, R.id.auth_layout, "field 'authLayout'");
    target.authLayout = (LinearLayout) finder.castView(view, R.id.auth_layout, "field 'authLayout'");
    view = finder.findRequiredView(source, R.id.annual_verification_layout, "method 'onClick'");
    // Debounced so repeated quick taps open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.insurance_hint_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_car_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only view fields are released; stored plate and engine numbers are left as they are.
   */
  @Override public void unbind(T target) {
    target.annualVerification = null;
    target.insuranceHint = null;
    target.alertLayout = null;
    target.authLayout = null;
  }
}
