package com.zalnomex.yjx.forum.commend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lzy.ninegrid.NineGridView;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.live.RatioLayout;
import com.zalnomex.yjx.util.CircleImageView;

/**
 * Binds the views and click handlers of TopicDetailView. Each findRequiredView throws if its id is
 * missing from the inflated layout.
 */
public class TopicDetailView$$ViewBinder<T extends TopicDetailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.nine_grid_view, "field 'nineGridView'");
    target.nineGridView = finder.castView(view, R.id.nine_grid_view, "field 'nineGridView'");
    view = finder.findRequiredView(source, R.id.live_layout, "field 'liveLayout'");
    target.liveLayout = finder.castView(view, R.id.live_layout, "field 'liveLayout'");
    view = finder.findRequiredView(source, R.id.video_cover, "field 'videoCover'");
    target.videoCover = finder.castView(view, R.id.video_cover, "field 'videoCover'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.menu, "method 'onClick'");
    // Both the menu and play clicks go through a debouncing listener, so a quick repeated tap does
    // not open two menus or two players.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.play, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.userName = null;
    target.content = null;
    target.nineGridView = null;
    target.liveLayout = null;
    target.videoCover = null;
    target.time = null;
  }
}
