/*
 * Sets QueryCarSeriesFragment's header, list, cancel text, model container and drawer layout
 * fields from views found by id, and routes clicks on the cancel view to onClick. The cancel view
 * is both a field and a click target, so it is looked up once and used for both. unbind sets every
 * field to null and removes the click listener.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class QueryCarSeriesFragment_ViewBinding implements Unbinder {
  private QueryCarSeriesFragment target;

  private View cancelView;

  @UiThread
  public QueryCarSeriesFragment_ViewBinding(final QueryCarSeriesFragment target, View source) {
    this.target = target;

    target.titleLogo = Utils.findRequiredViewAsType(source, R.id.title_logo, "field 'titleLogo'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Looked up as a plain view first so one instance serves as field and click target; castView
    // then throws, naming the field, if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops clicks that come before it turns itself back on from the main
    // thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carModelFrame = Utils.findRequiredViewAsType(source, R.id.car_model_frame, "field 'carModelFrame'", FrameLayout.class);
    // Found under this fragment's root only. It is therefore the fragment's own inner drawer,
    // separate from the activity's drawer that has the same id, and refresh2 closes this one.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryCarSeriesFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLogo = null;
    target.titleName = null;
    target.recyclerView = null;
    target.cancel = null;
    target.carModelFrame = null;
    target.drawerLayout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
