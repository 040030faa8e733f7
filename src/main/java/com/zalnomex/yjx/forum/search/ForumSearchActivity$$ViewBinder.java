package com.zalnomex.yjx.forum.search;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

// Generated code from Butter Knife. Do not modify!
public class ForumSearchActivity$$ViewBinder<T extends ForumSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view must exist in the bound layout or the finder fails; the two click handlers
   * are debounced, so rapid repeat taps are dropped.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.key_input, "field 'keyInput'");
    target.keyInput = finder.castView(view, R.id.key_input, "field 'keyInput'");
    view = finder.findRequiredView(source, R.id.search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field is cleared; click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.keyInput = null;
  }
}
