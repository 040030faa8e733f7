/*
 * Butter Knife view binding for WatchHistoryLceActivity: it finds the title bar views, the history
 * RecyclerView and the empty-state text under a root view and writes them into the activity's
 * fields. Clicks on the back arrow and the right title are routed to the activity's onClick. It
 * keeps the clickable views so unbind can remove their listeners and null all five fields; calling
 * unbind twice throws.
 */
package com.zalnomex.yjx.hotvideo.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class WatchHistoryLceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value to detect a repeat
   * call.
   */
  private WatchHistoryLceActivity target;

  private View ivBackView;
  private View tvRightView;

  @UiThread
  public WatchHistoryLceActivity_ViewBinding(WatchHistoryLceActivity target) {
    // Without an explicit root, the lookup begins at the decor view, which holds the layout passed
    // to setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchHistoryLceActivity_ViewBinding(final WatchHistoryLceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id in the layout makes findRequiredView throw, with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread loops again, so a
    // double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_title_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Same debounce for the clear button, so the confirmation dialog opens once per quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so they are found and type-checked in one call and no
    // reference is kept here.
    target.rvWatchList = Utils.findRequiredViewAsType(source, R.id.rv_watch_history, "field 'rvWatchList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.hotvideo_history_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchHistoryLceActivity target = this.target;
    // Unbinding twice is rejected instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvWatchList = null;
    target.tvEmpty = null;

    // Clearing the listeners removes the closures that hold target, so the views no longer keep
    // the activity alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
