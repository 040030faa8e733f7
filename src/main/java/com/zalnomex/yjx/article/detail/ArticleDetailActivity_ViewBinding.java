/*
 * Binds the article detail activity's fields to views found by id and routes clicks on the edit
 * layer to the activity's onClick. The constructor fails fast on any missing view. unbind clears
 * every bound field and the click listener, and may run only once.
 */
package com.zalnomex.yjx.article.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.article.comment.CommentLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener, because target.editLayer is already null by
   * then.
   */
  private View editLayerView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.articleWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'articleWebView'", ArticleWebView.class);
    view = Utils.findRequiredView(source, R.id.edit_layer, "field 'editLayer' and method 'onClick'");
    target.editLayer = view;
    editLayerView = view;
    // The debouncing listener drops clicks that come in too quickly after an earlier one before it
    // calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commend_layout, "field 'commentLayout'", CommentLayout.class);
    target._articleWebView = Utils.findRequiredViewAsType(source, R.id.web_view_, "field '_articleWebView'", ArticleWebView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleWebView = null;
    target.editLayer = null;
    target.commentLayout = null;
    target._articleWebView = null;
    target.coordinatorLayout = null;

    // Clearing the listener releases the anonymous class, which keeps a reference to the activity.
    editLayerView.setOnClickListener(null);
    editLayerView = null;
  }
}
