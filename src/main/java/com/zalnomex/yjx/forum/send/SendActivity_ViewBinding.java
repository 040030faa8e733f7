package com.zalnomex.yjx.forum.send;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

// Generated code from Butter Knife. Do not modify!
public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  /**
   * Both views and both click targets are required; clicks go through DebouncingOnClickListener,
   * so a quick double tap on send calls onClick only once.
   */
  public SendActivity_ViewBinding(final SendActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = Utils.castView(view, R.id.content_edit, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.title_send_tv, "method 'onClick'");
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
   * Only the two fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind() {
    SendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdit = null;
    target.recyclerView = null;
  }
}
