/*
 * Binds the personal-center fragment's views and clicks. The constructor looks up each required
 * view under source, stores most of them in the fragment's fields, and routes taps on eleven of
 * them to the fragment's single onClick(View), which tells them apart by the view passed in.
 * Clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind must run at most once, after the constructor; it nulls the fragment's view
 * fields and the listeners so the views stop referencing the fragment.
 */
package com.zalnomex.yjx.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.CircleImageView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  /**
   * Each view* field mirrors one clickable view and exists only so unbind can remove its listener;
   * all of them are null after unbind.
   */
  private View viewIvSetting;

  private View viewLayoutMyCar;

  private View viewLayoutDriverlicense;

  private View viewLayoutCoupon;

  private View viewIvPortrait;

  private View viewLayoutName;

  private View viewLayoutIllegalOrder;

  private View viewLayoutOrderGift;

  private View viewLayoutOrderLimited;

  private View viewLayoutOrderInsurance;

  private View viewLayoutOilCard;

  /**
   * Must run on the UI thread with source already inflated, because every lookup is required and
   * the listeners are installed immediately.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted description names
    // the field and method in that error, so a layout missing iv_setting fails binding here rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind clears it; DebouncingOnClickListener ignores further taps until it re-enables itself
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mycar, "field 'layoutMyCar' and method 'onClick'");
    // castView checks the found view against AutoLoginLayout and throws on a mismatch, so the XML
    // element type must stay compatible with it.
    target.layoutMyCar = Utils.castView(view, R.id.layout_mycar, "field 'layoutMyCar'", AutoLoginLayout.class);
    viewLayoutMyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_driverlicense, "field 'layoutDriverlicense' and method 'onClick'");
    target.layoutDriverlicense = Utils.castView(view, R.id.layout_driverlicense, "field 'layoutDriverlicense'", AutoLoginLayout.class);
    viewLayoutDriverlicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onClick'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", AutoLoginLayout.class);
    viewLayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'roundedImageView' and method 'onClick'");
    target.roundedImageView = Utils.castView(view, R.id.iv_portrait, "field 'roundedImageView'", CircleImageView.class);
    viewIvPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener and no view* field, so unbind only nulls the fragment
    // field for them.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_register_tip, "field 'tvRegisterTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    viewLayoutName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDriverlicenseNum = Utils.findRequiredViewAsType(source, R.id.tv_driverlicense_num, "field 'tvDriverlicenseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_illegal_order, "field 'layoutOrderIllegal' and method 'onClick'");
    target.layoutOrderIllegal = Utils.castView(view, R.id.layout_illegal_order, "field 'layoutOrderIllegal'", AutoLoginLayout.class);
    viewLayoutIllegalOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_gift, "field 'layoutOrderGift' and method 'onClick'");
    target.layoutOrderGift = Utils.castView(view, R.id.layout_order_gift, "field 'layoutOrderGift'", AutoLoginLayout.class);
    viewLayoutOrderGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_limited, "field 'layoutOrderLimited' and method 'onClick'");
    target.layoutOrderLimited = Utils.castView(view, R.id.layout_order_limited, "field 'layoutOrderLimited'", AutoLoginLayout.class);
    viewLayoutOrderLimited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_insurance, "field 'layoutOrderInsurance' and method 'onClick'");
    target.layoutOrderInsurance = Utils.castView(view, R.id.layout_order_insurance, "field 'layoutOrderInsurance'", AutoLoginLayout.class);
    viewLayoutOrderInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout_oil_card has no fragment field because it is bound for the click alone, which is why
    // unbind clears its listener but nulls no target field.
    view = Utils.findRequiredView(source, R.id.layout_oil_card, "method 'onClick'");
    viewLayoutOilCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local, checked, and cleared before anything else, so a second
    // unbind call fails at the IllegalStateException before touching any view.
    this.target = null;

    target.ivSetting = null;
    target.layoutMyCar = null;
    target.layoutDriverlicense = null;
    target.layoutCoupon = null;
    target.roundedImageView = null;
    target.tvNickName = null;
    target.tvRegisterTip = null;
    target.layoutName = null;
    target.tvCarNum = null;
    target.tvDriverlicenseNum = null;
    target.layoutOrderIllegal = null;
    target.layoutOrderGift = null;
    target.layoutOrderLimited = null;
    target.layoutOrderInsurance = null;

    // Removing each listener breaks the view-to-fragment link held by the captured target; without
    // this, the fragment stays reachable through any view that outlives it.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLayoutMyCar.setOnClickListener(null);
    viewLayoutMyCar = null;
    viewLayoutDriverlicense.setOnClickListener(null);
    viewLayoutDriverlicense = null;
    viewLayoutCoupon.setOnClickListener(null);
    viewLayoutCoupon = null;
    viewIvPortrait.setOnClickListener(null);
    viewIvPortrait = null;
    viewLayoutName.setOnClickListener(null);
    viewLayoutName = null;
    viewLayoutIllegalOrder.setOnClickListener(null);
    viewLayoutIllegalOrder = null;
    viewLayoutOrderGift.setOnClickListener(null);
    viewLayoutOrderGift = null;
    viewLayoutOrderLimited.setOnClickListener(null);
    viewLayoutOrderLimited = null;
    viewLayoutOrderInsurance.setOnClickListener(null);
    viewLayoutOrderInsurance = null;
    viewLayoutOilCard.setOnClickListener(null);
    viewLayoutOilCard = null;
  }
}
