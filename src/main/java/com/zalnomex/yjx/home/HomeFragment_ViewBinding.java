/*
 * Connects HomeFragment's fields to the views of its inflated layout and routes clicks on four
 * views to HomeFragment.onClick. The constructor looks up each id under source and fails if a
 * required view is absent or of the wrong type. It also stores the four clickable views so unbind
 * can detach their listeners. unbind clears every bound field, listener and the target reference,
 * and may run only once. After that the fragment's fields are null, which the null checks in its
 * callbacks account for.
 */
package com.zalnomex.yjx.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.home.card_car.UserCarLayout;
import com.zalnomex.yjx.home.notice.base.AutoScrollLayout;
import com.zalnomex.yjx.home.optionbutton.OptionButtonLayout;
import com.zalnomex.yjx.home.promo.PromoAdLayout;
import com.zalnomex.yjx.home.recommend.RecommendLayout;
import com.zalnomex.yjx.user.message.MessageBadgeLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value means the bindings are already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below serve
   * the same purpose.
   */
  private View view2131231238;

  private View view2131231462;

  private View view2131231239;

  private View view2131231463;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is missing or the view has another
    // type. The quoted string is used only in that exception's message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.serviceLaunchLayout = Utils.findRequiredViewAsType(source, R.id.launch_layout, "field 'serviceLaunchLayout'", OptionButtonLayout.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", AutoScrollLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.userCarLayout = Utils.findRequiredViewAsType(source, R.id.user_car_layout, "field 'userCarLayout'", UserCarLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", FrameLayout.class);
    target.promoAdLayout = Utils.findRequiredViewAsType(source, R.id.promo_ad_layout, "field 'promoAdLayout'", PromoAdLayout.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", RecommendLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, and
    // remembered in its view field.
    view = Utils.findRequiredView(source, R.id.message_badge_layout, "field 'messageBadgeLayout' and method 'onClick'");
    target.messageBadgeLayout = Utils.castView(view, R.id.message_badge_layout, "field 'messageBadgeLayout'", MessageBadgeLayout.class);
    view2131231238 = view;
    // DebouncingOnClickListener ignores a click that follows an accepted click too quickly, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pointerTv = Utils.findRequiredViewAsType(source, R.id.pointer_tv, "field 'pointerTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.message_badge_layout2, "field 'messageBadgeLayout2' and method 'onClick'");
    target.messageBadgeLayout2 = Utils.castView(view, R.id.message_badge_layout2, "field 'messageBadgeLayout2'", MessageBadgeLayout.class);
    view2131231462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleTv'", TextView.class);
    // tab_oil_order is bound only for clicks and has no field in the fragment; the same holds for
    // tab_oil_order2.
    view = Utils.findRequiredView(source, R.id.tab_oil_order, "method 'onClick'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_oil_order2, "method 'onClick'");
    view2131231463 = view;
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
    HomeFragment target = this.target;
    // A second call fails here instead of dereferencing the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree.
    target.appBarLayout = null;
    target.ptrFrameLayout = null;
    target.serviceLaunchLayout = null;
    target.noticeLayout = null;
    target.nestedScrollView = null;
    target.userCarLayout = null;
    target.homeBanner = null;
    target.promoAdLayout = null;
    target.recommendLayout = null;
    target.messageBadgeLayout = null;
    target.pointerTv = null;
    target.titleLayout = null;
    target.messageBadgeLayout2 = null;
    target.titleTv = null;

    // Removing each listener drops the view's reference back to the fragment, which every
    // anonymous listener holds through target.
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
  }
}
