/*
 * Binds MessageActivity's six view fields from the layout, wires four of those views to the
 * activity's onClick, and undoes both in unbind. Each clickable view is kept in its own field so
 * that unbind can remove its listener after the target fields are cleared. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which drops clicks that arrive in quick succession.
 */
package com.zalnomex.yjx.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewIvBack;
  private View viewTvTitleRight;
  private View viewBtnMsgDelete;
  private View viewLayoutSelectAll;

  /**
   * Uses the activity's window decor view as the root for every lookup.
   */
  @UiThread public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view =
        Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener holds the final target, so unbind must drop these listeners to release the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle and ivSeleteAll are only looked up and cast, since they take no clicks.
    target.tvTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right,
        "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight =
        Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSeleteAll =
        Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSeleteAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_msg_delete,
        "field 'btnMsgDelete' and method 'onClick'");
    target.btnMsgDelete = Utils.castView(view, R.id.btn_msg_delete, "field 'btnMsgDelete'",
        Button.class);
    viewBtnMsgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_all,
        "field 'layoutSelectAll' and method 'onClick'");
    target.layoutSelectAll = Utils.castView(view, R.id.layout_select_all, "field 'layoutSelectAll'",
        LinearLayout.class);
    viewLayoutSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Calling this twice throws IllegalStateException, because the first call nulls the target
   * before releasing anything else.
   */
  @CallSuper @Override public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivSeleteAll = null;
    target.btnMsgDelete = null;
    target.layoutSelectAll = null;

    // Listeners are removed through the stored views, not the activity fields, since those fields
    // were just set to null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewBtnMsgDelete.setOnClickListener(null);
    viewBtnMsgDelete = null;
    viewLayoutSelectAll.setOnClickListener(null);
    viewLayoutSelectAll = null;
  }
}
