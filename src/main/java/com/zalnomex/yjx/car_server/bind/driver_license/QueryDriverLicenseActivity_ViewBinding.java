/*
 * ButterKnife binding for QueryDriverLicenseActivity. It assigns the five view fields from the
 * given root and attaches click listeners to the archive-number help, license-number help and
 * query buttons. All three forward to the activity's single onClick, which switches on the view
 * id. unbind nulls the fields and detaches the three listeners.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class QueryDriverLicenseActivity_ViewBinding implements Unbinder {
  private QueryDriverLicenseActivity target;

  /**
   * The three click-only views are held here, not on the activity, so unbind can detach their
   * listeners.
   */
  private View archiveNumberQuestionView;

  private View driverLicenseQuestionView;

  private View queryButtonView;

  @UiThread
  public QueryDriverLicenseActivity_ViewBinding(QueryDriverLicenseActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryDriverLicenseActivity_ViewBinding(final QueryDriverLicenseActivity target,
      View source) {
    this.target = target;

    View view;
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", EditText.class);
    target.driverLicenseInput = Utils.findRequiredViewAsType(source, R.id.driver_license_input, "field 'driverLicenseInput'", EditText.class);
    target.archiveNumberInput = Utils.findRequiredViewAsType(source, R.id.archive_number_input, "field 'archiveNumberInput'", EditText.class);
    target.autoLoginLayout = Utils.findRequiredViewAsType(source, R.id.auto_login_layout, "field 'autoLoginLayout'", AutoLoginLayout.class);
    // These ids have no field, so findRequiredView is used without a cast. It still fails if the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.archive_number_question, "method 'onClick'");
    archiveNumberQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_license_question, "method 'onClick'");
    driverLicenseQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_bt, "method 'onClick'");
    queryButtonView = view;
    // The query button's listener filters rapid repeat clicks before calling target.onClick, as
    // the other two do.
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
    QueryDriverLicenseActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.nameInput = null;
    target.driverLicenseInput = null;
    target.archiveNumberInput = null;
    target.autoLoginLayout = null;

    // Detaching the listeners drops the references the anonymous classes hold to the activity.
    archiveNumberQuestionView.setOnClickListener(null);
    archiveNumberQuestionView = null;
    driverLicenseQuestionView.setOnClickListener(null);
    driverLicenseQuestionView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
  }
}
