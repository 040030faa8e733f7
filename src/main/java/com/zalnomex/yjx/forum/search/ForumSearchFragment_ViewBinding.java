package com.zalnomex.yjx.forum.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.yjx.R;

// Generated code from Butter Knife. Do not modify!
public class ForumSearchFragment_ViewBinding implements Unbinder {
  private ForumSearchFragment target;

  /**
   * The recycler view is required; binding fails if the layout lacks it.
   */
  public ForumSearchFragment_ViewBinding(final ForumSearchFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Clearing the field releases the view reference once the fragment's view is gone.
   */
  @Override public void unbind() {
    ForumSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
