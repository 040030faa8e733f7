/*
 * Binds the views and click handlers that BaseCommentLayout declares with ButterKnife annotations,
 * and undoes them in unbind. The send button and the share layout both route clicks to the single
 * onClick, which switches on view id. The two clickable views are kept so that unbind can detach
 * their listeners.
 */
package com.zalnomex.yjx.article.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class BaseCommentLayout_ViewBinding implements Unbinder {
  private BaseCommentLayout target;

  private View sendBtnView;

  private View shareLayoutView;

  @UiThread
  public BaseCommentLayout_ViewBinding(BaseCommentLayout target) {
    this(target, target);
  }

  @UiThread
  public BaseCommentLayout_ViewBinding(final BaseCommentLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or has another type, so a
    // layout change fails at bind time.
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.handleLayout = Utils.findRequiredViewAsType(source, R.id.handle_layout, "field 'handleLayout'", LinearLayout.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onClick'");
    shareLayoutView = view;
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
    BaseCommentLayout target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEdit = null;
    target.likeIcon = null;
    target.handleLayout = null;
    target.likeLayout = null;
    target.sendBtn = null;

    // Clearing the listeners stops the views from holding references to the layout.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
