package com.zalnomex.yjx.forum.follow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.yjx.R;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the four required views of FollowForumActivity. A missing id throws during bind. No click
 * handlers are bound here.
 */
public class FollowForumActivity_ViewBinding implements Unbinder {
  private FollowForumActivity target;

  public FollowForumActivity_ViewBinding(final FollowForumActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.my_forum_layout, "field 'myForumLayout'");
    target.myForumLayout = Utils.castView(view, R.id.my_forum_layout, "field 'myForumLayout'", MyForumLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_forum_layout, "field 'followForumLayout'");
    target.followForumLayout = Utils.castView(view, R.id.follow_forum_layout, "field 'followForumLayout'", FollowForumLayout.class);
    view = Utils.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = Utils.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_header, "field 'refreshHeader'");
    target.refreshHeader = Utils.castView(view, R.id.refresh_header, "field 'refreshHeader'", YjxRefreshHeader.class);
  }

  /**
   * This clears the view references so nothing points at the views once they are unbound.
   */
  @Override public void unbind() {
    FollowForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myForumLayout = null;
    target.followForumLayout = null;
    target.ptrFrameLayout = null;
    target.refreshHeader = null;
  }
}
