/*
 * Binds MessageFragment's recycler view and empty-state text from an inflated view, and later
 * clears them. The constructor needs the fragment's layout to exist already. unbind nulls the
 * target, so it works only once and throws on a second call.
 */
package com.zalnomex.yjx.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMsgEmpty = Utils.findRequiredViewAsType(source, R.id.tv_msg_empty, "field 'tvMsgEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMsgEmpty = null;
  }
}
