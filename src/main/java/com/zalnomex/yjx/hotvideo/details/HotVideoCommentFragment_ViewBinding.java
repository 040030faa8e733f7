/*
 * Binds the comment fragment's views by id and routes taps on the send button to its onClick;
 * unbind undoes all of this. Each lookup throws when the view is missing or of the wrong type, and
 * names the field in the message.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class HotVideoCommentFragment_ViewBinding implements Unbinder {
  private HotVideoCommentFragment target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View viewTvSend;

  @UiThread
  public HotVideoCommentFragment_ViewBinding(final HotVideoCommentFragment target, View source) {
    this.target = target;

    View view;
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // The debouncing listener drops rapid repeat taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.layoutSendLogin = Utils.findRequiredViewAsType(source, R.id.layout_send_login, "field 'layoutSendLogin'", AutoLoginLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoCommentFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no stale views once its layout is gone.
    target.rvComment = null;
    target.tvSend = null;
    target.etSearch = null;
    target.layoutSendLogin = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
