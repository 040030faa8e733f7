package com.zalnomex.yjx.forum.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

// Generated code from Butter Knife. Do not modify!
public class ForumSearchActivity_ViewBinding implements Unbinder {
  private ForumSearchActivity target;

  /**
   * Each required view must exist in the bound layout or the finder fails; the two click handlers
   * are debounced, so rapid repeat taps are dropped.
   */
  public ForumSearchActivity_ViewBinding(final ForumSearchActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.key_input, "field 'keyInput'");
    target.keyInput = Utils.castView(view, R.id.key_input, "field 'keyInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
  @Override public void unbind() {
    ForumSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyInput = null;
  }
}
