/*
 * Binds the details activity's title bar and details frame by id and routes taps on the back and
 * share buttons to the activity's onClick; unbind reverses this. Each lookup throws when a view is
 * missing or of the wrong type, and names the field in the message.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class HotVideoDetailsActivity_ViewBinding implements Unbinder {
  private HotVideoDetailsActivity target;

  private View viewIvBack;

  private View viewIvTitleRight;

  @UiThread
  public HotVideoDetailsActivity_ViewBinding(HotVideoDetailsActivity target) {
    // With no root given, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotVideoDetailsActivity_ViewBinding(final HotVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons share one onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_title_right, "field 'ivRight'", ImageView.class);
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.frameDescEpisode = Utils.findRequiredViewAsType(source, R.id.frame_details, "field 'frameDescEpisode'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoDetailsActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivRight = null;
    target.frameDescEpisode = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;
  }
}
