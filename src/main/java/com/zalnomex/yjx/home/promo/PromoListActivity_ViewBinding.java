/*
 * Binds and unbinds PromoListActivity's RecyclerView field by view ID.
 */
package com.zalnomex.yjx.home.promo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class PromoListActivity_ViewBinding implements Unbinder {
  private PromoListActivity target;

  @UiThread
  public PromoListActivity_ViewBinding(PromoListActivity target) {
    // With no source given, it looks the view up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoListActivity_ViewBinding(PromoListActivity target, View source) {
    this.target = target;

    // Fails at bind time if content_rv is missing or is not a RecyclerView, naming the field in
    // the message.
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoListActivity target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecyclerView = null;
  }
}
