/*
 * Finds the activity's views by id, stores them in its fields and routes clicks from six views to
 * its onClick; unbind undoes all of that. Each clickable view is also kept in a field of this
 * class so unbind can detach its listener.
 */
package com.zalnomex.yjx.article.media_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class MediaDetailsActivity_ViewBinding implements Unbinder {
  private MediaDetailsActivity target;

  private View ivLeftView;

  private View commendInputLayoutView;

  private View commentEditView;

  private View editLayerView;

  private View shareLayoutView;

  private View shareIconView;

  @UiThread
  public MediaDetailsActivity_ViewBinding(MediaDetailsActivity target) {
    // Searches the whole window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailsActivity_ViewBinding(final MediaDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.iv_left, "field 'btnLeft'", ImageView.class);
    // Kept only so unbind can clear this view's listener later.
    ivLeftView = view;
    // The debouncing listener drops further clicks, on any view using it, until the current frame
    // has passed, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mediaInfoDescView = Utils.findRequiredViewAsType(source, R.id.media_desc, "field 'mediaInfoDescView'", MediaInfoDescView.class);
    target.mediaEpisodeView = Utils.findRequiredViewAsType(source, R.id.layout_episode, "field 'mediaEpisodeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commend_input_layout, "field 'commentInputLayout' and method 'onClick'");
    target.commentInputLayout = Utils.castView(view, R.id.commend_input_layout, "field 'commentInputLayout'", RelativeLayout.class);
    commendInputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_layer, "field 'editLayer' and method 'onClick'");
    // editLayer is a plain View, so no cast is needed.
    target.editLayer = view;
    editLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onClick'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    // comment_edit and share_icon get click handlers but no activity field.
    view = Utils.findRequiredView(source, R.id.comment_edit, "method 'onClick'");
    commentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'onClick'");
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.layoutPlayer = null;
    target.btnLeft = null;
    target.mediaInfoDescView = null;
    target.mediaEpisodeView = null;
    target.commentInputLayout = null;
    target.editLayer = null;
    target.rootView = null;
    target.likeLayout = null;
    target.shareLayout = null;
    target.likeIcon = null;

    // Each listener holds the activity, so removing it breaks the link from the view back to the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    commendInputLayoutView.setOnClickListener(null);
    commendInputLayoutView = null;
    editLayerView.setOnClickListener(null);
    editLayerView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    commentEditView.setOnClickListener(null);
    commentEditView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
  }
}
