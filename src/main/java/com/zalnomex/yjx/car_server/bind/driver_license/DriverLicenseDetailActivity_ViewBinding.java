/*
 * Binds DriverLicenseDetailActivity's nine text views and forwards clicks on the authenticate and
 * query-other views to its onClick, then reverses this in unbind. query_other has a listener but
 * no field in the activity, so only this class holds a reference to its view.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class DriverLicenseDetailActivity_ViewBinding implements Unbinder {
  private DriverLicenseDetailActivity target;

  private View viewImmediatelyAuth;

  private View viewQueryOther;

  @UiThread
  public DriverLicenseDetailActivity_ViewBinding(DriverLicenseDetailActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverLicenseDetailActivity_ViewBinding(final DriverLicenseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so
    // this layout must contain every one of these views.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.driverLicenseTv = Utils.findRequiredViewAsType(source, R.id.driver_license, "field 'driverLicenseTv'", TextView.class);
    target.archiveNumber = Utils.findRequiredViewAsType(source, R.id.archive_number, "field 'archiveNumber'", TextView.class);
    target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    target.licenceOrgan = Utils.findRequiredViewAsType(source, R.id.licence_organ, "field 'licenceOrgan'", TextView.class);
    target.replaceDate = Utils.findRequiredViewAsType(source, R.id.replaceDate, "field 'replaceDate'", TextView.class);
    target.totalDockPoints = Utils.findRequiredViewAsType(source, R.id.total_dock_points, "field 'totalDockPoints'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The authenticate view is both stored in the activity and given a debounced click listener.
    view = Utils.findRequiredView(source, R.id.immediately_auth, "field 'immediatelyAuth' and method 'onClick'");
    target.immediatelyAuth = Utils.castView(view, R.id.immediately_auth, "field 'immediatelyAuth'", TextView.class);
    viewImmediatelyAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is bound; the view is kept in viewQueryOther so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.query_other, "method 'onClick'");
    viewQueryOther = view;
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
    DriverLicenseDetailActivity target = this.target;
    // A second unbind throws instead of dereferencing the view fields already set to null.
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

    // Detaching the listeners releases the activity reference they capture.
    viewImmediatelyAuth.setOnClickListener(null);
    viewImmediatelyAuth = null;
    viewQueryOther.setOnClickListener(null);
    viewQueryOther = null;
  }
}
