package com.zalnomex.yjx.car_server.bind.car;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welrevo.mvpbase.presentation.widgets.CountDownButton;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

/**
 * Each required view must exist in the inflated layout or binding fails; ids here must match the
 * annotated fields and the onClick ids.
 */
public class AuthCarActivity$$ViewBinder<T extends AuthCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plate_input, "field 'plateInput'");
    target.plateInput = (EditText) finder.castView(view, R.id.plate_input, "field 'plateInput'");
    view = finder.findRequiredView(source, R.id.engine_input, "field 'engineInput'");
    target.engineInput = (EditText) finder.castView(view, R.id.engine_input, "field 'engineInput'");
    view = finder.findRequiredView(source, R.id.phone_input, "field 'phoneInput'");
    target.phoneInput = (EditText) finder.castView(view, R.id.phone_input, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.verification_code_input, "field 'verificationCodeInput'");
    target.verificationCodeInput = (EditText) finder.castView(view, R.id.verification_code_input, "field 'verificationCodeInput'");
    // The send button is both a bound field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.send, "field 'countDownButton' and method 'onClick'");
    target.countDownButton = (CountDownButton) finder.castView(view, R.id.send, "field 'countDownButton'");
    // Debouncing listeners drop rapid repeat taps, so a double tap cannot send two codes or start
    // two authentications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_layout, "field 'authLayout'");
    target.authLayout = (AutoLoginLayout) finder.castView(view, R.id.auth_layout, "field 'authLayout'");
    view = finder.findRequiredView(source, R.id.question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; click listeners stay on the views, which are expected to be discarded
   * with the activity.
   */
  @Override public void unbind(T target) {
    target.plateInput = null;
    target.engineInput = null;
    target.phoneInput = null;
    target.verificationCodeInput = null;
    target.countDownButton = null;
    target.authLayout = null;
  }
}
