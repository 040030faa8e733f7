/*
 * Connects RegisterActivity's annotated fields to views found under the decor view or a given
 * root, routes finish-button clicks to OnClick, and clears it all on unbind. The one-argument
 * constructor uses the window's decor view, so setContentView must already have run. Missing or
 * wrongly typed views make the lookups throw.
 */
package com.zalnomex.yjx.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been nulled.
   */
  private View viewBtnFinish;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_input, "field 'etPhoneNumber'", PhoneNumberInputView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", VerifyCodeInputView.class);
    target.btnVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_verification_code, "field 'btnVerifyCode'", VerifyCodeButton.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordInputView.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'OnClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", UserBottomButton.class);
    viewBtnFinish = view;
    // The debouncing listener drops clicks that arrive too close together, which limits repeated
    // register calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etVerifyCode = null;
    target.btnVerifyCode = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.btnFinish = null;

    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
