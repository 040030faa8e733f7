package com.zalnomex.yjx.user.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.message.MessageBadgeLayout;
import com.zalnomex.yjx.util.CircleImageView;

/**
 * Wires every bound field and click target of the activity; each view fetched here must exist in
 * activity_personal_center_standalone or binding fails.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;
    View view;
    // Views that are both a field and a click target are looked up once, stored, then given the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // The debouncing listener drops a second tap that lands right after the first, so one tap
    // cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badge, name, tip and count views are fields only and get no click listener.
    target.messageBadgeLayout = Utils.castView(Utils.findRequiredView(source, R.id.message_badge_layout, "field 'messageBadgeLayout'"), R.id.message_badge_layout, "field 'messageBadgeLayout'", MessageBadgeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onClick'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", AutoLoginLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mycar, "field 'layoutMyCar' and method 'onClick'");
    target.layoutMyCar = Utils.castView(view, R.id.layout_mycar, "field 'layoutMyCar'", AutoLoginLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_driverlicense, "field 'layoutDriverlicense' and method 'onClick'");
    target.layoutDriverlicense = Utils.castView(view, R.id.layout_driverlicense, "field 'layoutDriverlicense'", AutoLoginLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onClick'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", AutoLoginLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The portrait is bound to the roundedImageView field; its click goes to onClick under the
    // iv_portrait id.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'roundedImageView' and method 'onClick'");
    target.roundedImageView = Utils.castView(view, R.id.iv_portrait, "field 'roundedImageView'", CircleImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'"), R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvRegisterTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_register_tip, "field 'tvRegisterTip'"), R.id.tv_register_tip, "field 'tvRegisterTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'"), R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDriverlicenseNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_driverlicense_num, "field 'tvDriverlicenseNum'"), R.id.tv_driverlicense_num, "field 'tvDriverlicenseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_illegal_order, "field 'layoutOrderIllegal' and method 'onClick'");
    target.layoutOrderIllegal = Utils.castView(view, R.id.layout_illegal_order, "field 'layoutOrderIllegal'", AutoLoginLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_gift, "field 'layoutOrderGift' and method 'onClick'");
    target.layoutOrderGift = Utils.castView(view, R.id.layout_order_gift, "field 'layoutOrderGift'", AutoLoginLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_limited, "field 'layoutOrderLimited' and method 'onClick'");
    target.layoutOrderLimited = Utils.castView(view, R.id.layout_order_limited, "field 'layoutOrderLimited'", AutoLoginLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_insurance, "field 'layoutOrderInsurance' and method 'onClick'");
    target.layoutOrderInsurance = Utils.castView(view, R.id.layout_order_insurance, "field 'layoutOrderInsurance'", AutoLoginLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; it is only found and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so the activity stops holding its views; iv_back has no field
   * and so is absent here.
   */
  @Override public void unbind() {
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.messageBadgeLayout = null;
    target.ivMessage = null;
    target.layoutMessage = null;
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
  }
}
