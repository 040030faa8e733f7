/*
 * Connects BindSafeCardActivity's annotated fields to views in its layout and routes clicks on
 * five of them to its onClick, then undoes all of it in unbind. The constructor fills the
 * activity's fields and keeps its own reference to each clickable view, so unbind can detach the
 * listeners after it clears the activity's fields. Binding must happen after setContentView,
 * because every lookup requires the view to exist.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class BindSafeCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  private BindSafeCardActivity target;

  private View viewBtnVerCode;

  private View viewIvBack;

  private View viewTvWhatisSafecard;

  private View viewTvExplain;

  private View viewBindBt;

  @UiThread
  public BindSafeCardActivity_ViewBinding(BindSafeCardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSafeCardActivity_ViewBinding(final BindSafeCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.etSafeCardNumber = Utils.findRequiredViewAsType(source, R.id.et_safecard_number, "field 'etSafeCardNumber'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'etPhoneNo'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ver_code, "field 'btnVerCode' and method 'onClick'");
    target.btnVerCode = Utils.castView(view, R.id.btn_ver_code, "field 'btnVerCode'", Button.class);
    // Kept here as well as in the activity field, so unbind can still remove the listener after it
    // sets target.btnVerCode to null.
    viewBtnVerCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_bt, "field 'compatButton' and method 'onClick'");
    target.compatButton = Utils.castView(view, R.id.bind_bt, "field 'compatButton'", AppCompatButton.class);
    viewBindBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whatis_safecard, "field 'tvWhatisSafecard' and method 'onClick'");
    target.tvWhatisSafecard = Utils.castView(view, R.id.tv_whatis_safecard, "field 'tvWhatisSafecard'", TextView.class);
    viewTvWhatisSafecard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onClick'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    viewTvExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbRead = Utils.findRequiredViewAsType(source, R.id.cb_isRead, "field 'cbRead'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindSafeCardActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the click-view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.bannerLayout = null;
    target.etSafeCardNumber = null;
    target.etPhoneNo = null;
    target.etVerCode = null;
    target.btnVerCode = null;
    target.compatButton = null;
    target.tvWhatisSafecard = null;
    target.tvExplain = null;
    target.cbRead = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnVerCode.setOnClickListener(null);
    viewBtnVerCode = null;
    viewBindBt.setOnClickListener(null);
    viewBindBt = null;
    viewTvWhatisSafecard.setOnClickListener(null);
    viewTvWhatisSafecard = null;
    viewTvExplain.setOnClickListener(null);
    viewTvExplain = null;
  }
}
