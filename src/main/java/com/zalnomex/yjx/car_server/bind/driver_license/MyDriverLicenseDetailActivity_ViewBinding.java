/*
 * ButterKnife binding for MyDriverLicenseDetailActivity. The constructor finds each annotated view
 * in the given root, assigns it to the activity's field and wires the query_other button to the
 * activity's onClick; unbind reverses all of this. Lookups go through the required-view helpers,
 * so a missing id or wrong view type fails at bind time with the quoted field description in the
 * message.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class MyDriverLicenseDetailActivity_ViewBinding implements Unbinder {
  private MyDriverLicenseDetailActivity target;

  private View queryOtherView;

  @UiThread
  public MyDriverLicenseDetailActivity_ViewBinding(MyDriverLicenseDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDriverLicenseDetailActivity_ViewBinding(final MyDriverLicenseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.driverLicenseTv = Utils.findRequiredViewAsType(source, R.id.driver_license, "field 'driverLicenseTv'", TextView.class);
    target.archiveNumber = Utils.findRequiredViewAsType(source, R.id.archive_number, "field 'archiveNumber'", TextView.class);
    target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    target.licenceOrgan = Utils.findRequiredViewAsType(source, R.id.licence_organ, "field 'licenceOrgan'", TextView.class);
    target.replaceDate = Utils.findRequiredViewAsType(source, R.id.replaceDate, "field 'replaceDate'", TextView.class);
    target.totalDockPoints = Utils.findRequiredViewAsType(source, R.id.total_dock_points, "field 'totalDockPoints'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.immediatelyAuth = Utils.findRequiredViewAsType(source, R.id.immediately_auth, "field 'immediatelyAuth'", TextView.class);
    // The button is both a field and a click target, so it is found once as a View and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.query_other, "field 'unAuthBtn' and method 'onClick'");
    target.unAuthBtn = Utils.castView(view, R.id.query_other, "field 'unAuthBtn'", Button.class);
    // Kept in this object so unbind can remove the listener later.
    queryOtherView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to
    // target.onClick.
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
    MyDriverLicenseDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.driverLicenseTv = null;
    target.archiveNumber = null;
    target.vehicleType = null;
    target.licenceOrgan = null;
    target.replaceDate = null;
    target.totalDockPoints = null;
    target.status = null;
    target.immediatelyAuth = null;
    target.unAuthBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    queryOtherView.setOnClickListener(null);
    queryOtherView = null;
  }
}
