/*
 * Binds HotVideoListFragment's list field and empty-text field to views in a source view, throwing
 * at once if either id is missing or has the wrong type. unbind clears both fields and may run
 * only once.
 */
package com.zalnomex.yjx.hotvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class HotVideoListFragment_ViewBinding implements Unbinder {
  private HotVideoListFragment target;

  @UiThread
  public HotVideoListFragment_ViewBinding(HotVideoListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.hotVideoEmpty = Utils.findRequiredViewAsType(source, R.id.hotvideo_empty, "field 'hotVideoEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoListFragment target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hotVideoEmpty = null;
  }
}
