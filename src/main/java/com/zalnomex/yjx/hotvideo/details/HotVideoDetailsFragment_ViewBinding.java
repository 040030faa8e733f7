/*
 * Wires the details fragment's views. Each field is looked up by id in the given root view and
 * cast to its type, and the two toggle labels get click listeners that forward to the fragment's
 * onClick. unbind reverses this by clearing the fields and the listeners.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class HotVideoDetailsFragment_ViewBinding implements Unbinder {
  private HotVideoDetailsFragment target;

  private View totalCommentView;
  private View commentCloseView;

  @UiThread
  public HotVideoDetailsFragment_ViewBinding(final HotVideoDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes these lookups throw, and the field named in the string
    // appears in the message.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_video_views, "field 'tvViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_totalcomment, "field 'tvTotalComment' and method 'onClick'");
    target.tvTotalComment = Utils.castView(view, R.id.tv_video_totalcomment, "field 'tvTotalComment'", TextView.class);
    // The raw view is kept so unbind can detach its listener after the fragment's field has been
    // nulled.
    totalCommentView = view;
    // The debouncing listener drops a click that follows too quickly, so a double tap does not
    // toggle the frame twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_close, "field 'tvCommentClose' and method 'onClick'");
    target.tvCommentClose = Utils.castView(view, R.id.tv_comment_close, "field 'tvCommentClose'", TextView.class);
    commentCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameDescEpisode = Utils.findRequiredViewAsType(source, R.id.frame_desc_episode, "field 'frameDescEpisode'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoDetailsFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.tvVideoTime = null;
    target.tvViews = null;
    target.tvTotalComment = null;
    target.tvCommentClose = null;
    target.frameDescEpisode = null;

    totalCommentView.setOnClickListener(null);
    totalCommentView = null;
    commentCloseView.setOnClickListener(null);
    commentCloseView = null;
  }
}
