package com.zalnomex.yjx.user.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;
import com.zalnomex.yjx.user.message.MessageBadgeLayout;
import com.zalnomex.yjx.util.CircleImageView;

/**
 * Wires every bound field and click target of the activity; each view fetched here must exist in
 * activity_personal_center or binding fails.
 */
public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that are both a field and a click target are looked up once, stored, then given the
    // shared onClick.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // The debouncing listener drops a second tap that lands right after the first, so one tap
    // cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badge, name, tip and count views are fields only and get no click listener.
    target.messageBadgeLayout = finder.castView(finder.findRequiredView(source, R.id.message_badge_layout, "field 'messageBadgeLayout'"), R.id.message_badge_layout, "field 'messageBadgeLayout'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onClick'");
    target.layoutMessage = finder.castView(view, R.id.layout_message, "field 'layoutMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mycar, "field 'layoutMyCar' and method 'onClick'");
    target.layoutMyCar = finder.castView(view, R.id.layout_mycar, "field 'layoutMyCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_driverlicense, "field 'layoutDriverlicense' and method 'onClick'");
    target.layoutDriverlicense = finder.castView(view, R.id.layout_driverlicense, "field 'layoutDriverlicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onClick'");
    target.layoutCoupon = finder.castView(view, R.id.layout_coupon, "field 'layoutCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The portrait is bound to the roundedImageView field; its click goes to onClick under the
    // iv_portrait id.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'roundedImageView' and method 'onClick'");
    target.roundedImageView = finder.castView(view, R.id.iv_portrait, "field 'roundedImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'"), R.id.tv_nickname, "field 'tvNickName'");
    target.tvRegisterTip = finder.castView(finder.findRequiredView(source, R.id.tv_register_tip, "field 'tvRegisterTip'"), R.id.tv_register_tip, "field 'tvRegisterTip'");
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarNum = finder.castView(finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'"), R.id.tv_car_num, "field 'tvCarNum'");
    target.tvDriverlicenseNum = finder.castView(finder.findRequiredView(source, R.id.tv_driverlicense_num, "field 'tvDriverlicenseNum'"), R.id.tv_driverlicense_num, "field 'tvDriverlicenseNum'");
    view = finder.findRequiredView(source, R.id.layout_illegal_order, "field 'layoutOrderIllegal' and method 'onClick'");
    target.layoutOrderIllegal = finder.castView(view, R.id.layout_illegal_order, "field 'layoutOrderIllegal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_order_gift, "field 'layoutOrderGift' and method 'onClick'");
    target.layoutOrderGift = finder.castView(view, R.id.layout_order_gift, "field 'layoutOrderGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_order_limited, "field 'layoutOrderLimited' and method 'onClick'");
    target.layoutOrderLimited = finder.castView(view, R.id.layout_order_limited, "field 'layoutOrderLimited'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_order_insurance, "field 'layoutOrderInsurance' and method 'onClick'");
    target.layoutOrderInsurance = finder.castView(view, R.id.layout_order_insurance, "field 'layoutOrderInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; it is only found and given the click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
  @Override public void unbind(T target) {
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
