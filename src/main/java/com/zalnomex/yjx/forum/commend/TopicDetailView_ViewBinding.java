package com.zalnomex.yjx.forum.commend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.lzy.ninegrid.NineGridView;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.live.RatioLayout;
import com.zalnomex.yjx.util.CircleImageView;

/**
 * Binds the views and click handlers of TopicDetailView. Each findRequiredView throws if its id is
 * missing from the inflated layout.
 */
public class TopicDetailView_ViewBinding implements Unbinder {
  private TopicDetailView target;

  public TopicDetailView_ViewBinding(final TopicDetailView target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nine_grid_view, "field 'nineGridView'");
    target.nineGridView = Utils.castView(view, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    view = Utils.findRequiredView(source, R.id.live_layout, "field 'liveLayout'");
    target.liveLayout = Utils.castView(view, R.id.live_layout, "field 'liveLayout'", RatioLayout.class);
    view = Utils.findRequiredView(source, R.id.video_cover, "field 'videoCover'");
    target.videoCover = Utils.castView(view, R.id.video_cover, "field 'videoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    // Both the menu and play clicks go through a debouncing listener, so a quick repeated tap does
    // not open two menus or two players.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on their views.
   */
  @Override public void unbind() {
    TopicDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.content = null;
    target.nineGridView = null;
    target.liveLayout = null;
    target.videoCover = null;
    target.time = null;
  }
}
