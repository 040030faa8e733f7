package com.zalnomex.yjx.car_server.bind.car;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welrevo.mvpbase.presentation.widgets.CountDownButton;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

/**
 * Each required view must exist in the inflated layout or binding fails; ids here must match the
 * annotated fields and the onClick ids.
 */
public class AuthCarActivity_ViewBinding implements Unbinder {
  private AuthCarActivity target;

  public AuthCarActivity_ViewBinding(final AuthCarActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.plate_input, "field 'plateInput'");
    target.plateInput = Utils.castView(view, R.id.plate_input, "field 'plateInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.engine_input, "field 'engineInput'");
    target.engineInput = Utils.castView(view, R.id.engine_input, "field 'engineInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_input, "field 'phoneInput'");
    target.phoneInput = Utils.castView(view, R.id.phone_input, "field 'phoneInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code_input, "field 'verificationCodeInput'");
    target.verificationCodeInput = Utils.castView(view, R.id.verification_code_input, "field 'verificationCodeInput'", EditText.class);
    // The send button is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.send, "field 'countDownButton' and method 'onClick'");
    target.countDownButton = Utils.castView(view, R.id.send, "field 'countDownButton'", CountDownButton.class);
    // Debouncing listeners drop rapid repeat taps, so a double tap cannot send two codes or start
    // two authentications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_layout, "field 'authLayout'");
    target.authLayout = Utils.castView(view, R.id.auth_layout, "field 'authLayout'", AutoLoginLayout.class);
    view = Utils.findRequiredView(source, R.id.question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth, "method 'onClick'");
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
  @Override public void unbind() {
    AuthCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plateInput = null;
    target.engineInput = null;
    target.phoneInput = null;
    target.verificationCodeInput = null;
    target.countDownButton = null;
    target.authLayout = null;
  }
}
