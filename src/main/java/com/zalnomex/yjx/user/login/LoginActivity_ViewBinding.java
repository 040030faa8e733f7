/*
 * Binds LoginActivity's annotated fields to the views of activity_login and routes the taps on the
 * tabs, the login button, the register and set-password links and the back area to onClick.
 * Clickable views are kept in this object's own fields so unbind can remove their listeners;
 * unbind runs at most once and nulls the activity's view fields.
 */
package com.zalnomex.yjx.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  private View viewTvRegister;
  private View viewViewTabSms;
  private View viewViewTabPassword;
  private View viewBtnLogin;
  private View viewTvPasswordSet;
  private View viewLayoutSmsTab;
  private View viewLayoutPasswordTab;
  private View viewLayoutLeft;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_sms, "field 'tabSMS' and method 'onClick'");
    target.tabSMS = Utils.castView(view, R.id.view_tab_sms, "field 'tabSMS'", LoginTabView.class);
    viewViewTabSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_password, "field 'tabPassword' and method 'onClick'");
    target.tabPassword = Utils.castView(view, R.id.view_tab_password, "field 'tabPassword'", LoginTabView.class);
    viewViewTabPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnVerCode = Utils.findRequiredViewAsType(source, R.id.btn_verification_code, "field 'btnVerCode'", VerifyCodeButton.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_input, "field 'etPhoneNumber'", PhoneNumberInputView.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerCode'", VerifyCodeInputView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordInputView.class);
    target.linePasswordInput = Utils.findRequiredView(source, R.id.line_password_input, "field 'linePasswordInput'");
    target.lineVercodeInput = Utils.findRequiredView(source, R.id.line_vercode_input, "field 'lineVercodeInput'");
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", UserBottomButton.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutVercode = Utils.findRequiredViewAsType(source, R.id.layout_vercode, "field 'layoutVercode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_password_set, "field 'tvPasswordSet' and method 'onClick'");
    target.tvPasswordSet = Utils.castView(view, R.id.tv_password_set, "field 'tvPasswordSet'", TextView.class);
    viewTvPasswordSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sms_tab, "method 'onClick'");
    viewLayoutSmsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_password_tab, "method 'onClick'");
    viewLayoutPasswordTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    viewLayoutLeft = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegister = null;
    target.tabSMS = null;
    target.tabPassword = null;
    target.btnVerCode = null;
    target.etPhoneNumber = null;
    target.etVerCode = null;
    target.etPassword = null;
    target.linePasswordInput = null;
    target.lineVercodeInput = null;
    target.btnLogin = null;
    target.layoutVercode = null;
    target.tvPasswordSet = null;

    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewViewTabSms.setOnClickListener(null);
    viewViewTabSms = null;
    viewViewTabPassword.setOnClickListener(null);
    viewViewTabPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvPasswordSet.setOnClickListener(null);
    viewTvPasswordSet = null;
    viewLayoutSmsTab.setOnClickListener(null);
    viewLayoutSmsTab = null;
    viewLayoutPasswordTab.setOnClickListener(null);
    viewLayoutPasswordTab = null;
    viewLayoutLeft.setOnClickListener(null);
    viewLayoutLeft = null;
  }
}
