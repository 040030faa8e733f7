package com.zalnomex.yjx.forum.follow;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnomex.yjx.R;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the four required views of FollowForumActivity. A missing id throws during bind. No click
 * handlers are bound here.
 */
public class FollowForumActivity$$ViewBinder<T extends FollowForumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_forum_layout, "field 'myForumLayout'");
    target.myForumLayout = finder.castView(view, R.id.my_forum_layout, "field 'myForumLayout'");
    view = finder.findRequiredView(source, R.id.follow_forum_layout, "field 'followForumLayout'");
    target.followForumLayout = finder.castView(view, R.id.follow_forum_layout, "field 'followForumLayout'");
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.refresh_header, "field 'refreshHeader'");
    target.refreshHeader = finder.castView(view, R.id.refresh_header, "field 'refreshHeader'");
  }

  /**
   * This clears the view references so nothing points at the views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.myForumLayout = null;
    target.followForumLayout = null;
    target.ptrFrameLayout = null;
    target.refreshHeader = null;
  }
}
