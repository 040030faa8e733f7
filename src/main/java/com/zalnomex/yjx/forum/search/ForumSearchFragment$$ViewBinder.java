package com.zalnomex.yjx.forum.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnomex.yjx.R;

// Generated code from Butter Knife. Do not modify!
public class ForumSearchFragment$$ViewBinder<T extends ForumSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The recycler view is required; binding fails if the layout lacks it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clearing the field releases the view reference once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
