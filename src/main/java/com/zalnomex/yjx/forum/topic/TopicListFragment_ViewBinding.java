package com.zalnomex.yjx.forum.topic;

import android.view.View;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.yjx.R;

public class TopicListFragment_ViewBinding implements Unbinder {
  private TopicListFragment target;

  public TopicListFragment_ViewBinding(final TopicListFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'image'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.follow_count, "field 'followCount'");
    target.followCount = Utils.castView(view, R.id.follow_count, "field 'followCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forum_commend_count, "field 'commendCount'");
    target.commendCount = Utils.castView(view, R.id.forum_commend_count, "field 'commendCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = Utils.castView(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_login_layout, "field 'autoLoginLayout'");
    target.autoLoginLayout = Utils.castView(view, R.id.auto_login_layout, "field 'autoLoginLayout'", AutoLoginLayout.class);
  }

  /**
   * Clears every bound view. refreshHeaderInfo checks image for null to detect this unbound state.
   */
  @Override
  public void unbind() {
    TopicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.followCount = null;
    target.commendCount = null;
    target.desc = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.autoLoginLayout = null;
  }
}
