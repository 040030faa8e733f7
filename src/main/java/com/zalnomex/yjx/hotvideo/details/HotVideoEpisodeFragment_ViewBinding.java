/*
 * Binds the episode pane's views by id and wires the total label and the ad frame to the
 * fragment's onClick through debounced listeners. unbind nulls every field, detaches both
 * listeners and throws if it is called a second time.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class HotVideoEpisodeFragment_ViewBinding implements Unbinder {
  private HotVideoEpisodeFragment target;

  private View episodeTotalView;
  private View layoutAdView;

  @UiThread
  public HotVideoEpisodeFragment_ViewBinding(final HotVideoEpisodeFragment target, View source) {
    this.target = target;

    View view;
    target.tvVideoRemark = Utils.findRequiredViewAsType(source, R.id.tv_hot_video_remark, "field 'tvVideoRemark'", TextView.class);
    // The total label is both a field and a click target, so it is found once, cast, and its raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_episoide_total, "field 'tvEpisoideTotal' and method 'onClick'");
    target.tvEpisoideTotal = Utils.castView(view, R.id.tv_episoide_total, "field 'tvEpisoideTotal'", TextView.class);
    episodeTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'rvEpisode'", RecyclerView.class);
    // The ad frame is clickable too; its clicks reach onClick, which hands them to the login
    // layout setup.
    view = Utils.findRequiredView(source, R.id.layout_ad, "field 'layoutAd' and method 'onClick'");
    target.layoutAd = Utils.castView(view, R.id.layout_ad, "field 'layoutAd'", FrameLayout.class);
    layoutAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The auto-login layout is bound only as a field and gets no listener here.
    target.autoLoginLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad_login, "field 'autoLoginLayout'", AutoLoginLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoEpisodeFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind fails on this check
    // rather than touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoRemark = null;
    target.tvEpisoideTotal = null;
    target.rvEpisode = null;
    target.layoutAd = null;
    target.autoLoginLayout = null;

    episodeTotalView.setOnClickListener(null);
    episodeTotalView = null;
    layoutAdView.setOnClickListener(null);
    layoutAdView = null;
  }
}
