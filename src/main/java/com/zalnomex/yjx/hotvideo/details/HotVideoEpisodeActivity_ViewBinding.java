/*
 * Binds the episode screen's back arrow, title and grid by id and routes debounced back-arrow
 * clicks to the activity's onClick. unbind clears the fields, detaches the listener and throws if
 * it is run twice.
 */
package com.zalnomex.yjx.hotvideo.details;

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

public class HotVideoEpisodeActivity_ViewBinding implements Unbinder {
  private HotVideoEpisodeActivity target;

  private View ivBackView;

  @UiThread
  public HotVideoEpisodeActivity_ViewBinding(HotVideoEpisodeActivity target) {
    // When no root view is given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotVideoEpisodeActivity_ViewBinding(final HotVideoEpisodeActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'rvEpisode'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoEpisodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvEpisode = null;

    // The stored view lets the listener be detached even though the field itself has already been
    // nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
