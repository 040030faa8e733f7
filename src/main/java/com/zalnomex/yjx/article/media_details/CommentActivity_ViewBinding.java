/*
 * Binds CommentActivity's annotated fields and click handler to its views, and can undo that
 * binding. The constructor looks each view up by id and fails at once if a required one is
 * missing. It attaches a listener that forwards edit-layer clicks to onClick; unbind() clears the
 * fields and that listener.
 */
package com.zalnomex.yjx.article.media_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.article.comment.CommentLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View editLayerView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Without an explicit root view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.commentInputLayout = Utils.findRequiredViewAsType(source, R.id.commend_input_layout, "field 'commentInputLayout'", CommentLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_layer, "field 'editLayer' and method 'onClick'");
    target.editLayer = view;
    editLayerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind() throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentInputLayout = null;
    target.editLayer = null;

    editLayerView.setOnClickListener(null);
    editLayerView = null;
  }
}
