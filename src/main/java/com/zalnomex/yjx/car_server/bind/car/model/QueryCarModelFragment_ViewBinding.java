/*
 * Sets QueryCarModelFragment's logo, name and list fields from views found by id, and routes
 * clicks on the cancel view to its onClick. It keeps the cancel view so unbind can remove the
 * listener. Each required lookup throws, naming the field or method, if the id is missing or the
 * view has the wrong type.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class QueryCarModelFragment_ViewBinding implements Unbinder {
  private QueryCarModelFragment target;

  private View cancelView;

  @UiThread
  public QueryCarModelFragment_ViewBinding(final QueryCarModelFragment target, View source) {
    this.target = target;

    target.titleLogo = Utils.findRequiredViewAsType(source, R.id.title_logo, "field 'titleLogo'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // A debouncing listener ignores clicks that arrive before it turns itself back on from the
    // main thread, so a fast double tap calls onClick only once.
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
    QueryCarModelFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLogo = null;
    target.titleName = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
