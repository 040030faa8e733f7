package com.zalnomex.yjx.forum.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnomex.yjx.R;

public class TopicListFragment$$ViewBinder<T extends TopicListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.follow_count, "field 'followCount'");
    target.followCount = finder.castView(view, R.id.follow_count, "field 'followCount'");
    view = finder.findRequiredView(source, R.id.forum_commend_count, "field 'commendCount'");
    target.commendCount = finder.castView(view, R.id.forum_commend_count, "field 'commendCount'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.auto_login_layout, "field 'autoLoginLayout'");
    target.autoLoginLayout = finder.castView(view, R.id.auto_login_layout, "field 'autoLoginLayout'");
  }

  /**
   * Clears every bound view. refreshHeaderInfo checks image for null to detect this unbound state.
   */
  @Override
  public void unbind(T target) {
    target.image = null;
    target.followCount = null;
    target.commendCount = null;
    target.desc = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.autoLoginLayout = null;
  }
}
