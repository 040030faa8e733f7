/*
 * Connects BindCarActivity's annotated fields and click methods to the views in its layout, and
 * undoes those links on unbind. The constructor looks up each view by id, stores it in the
 * activity field, and attaches a DebouncingOnClickListener that forwards to the matching activity
 * method. It keeps its own reference to each clicked view so that unbind can detach the listeners
 * after the activity fields are cleared.
 */
package com.zalnomex.yjx.car_server.bind.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class BindCarActivity_ViewBinding implements Unbinder {
  private BindCarActivity target;

  private View carModelView;

  private View bindCarView;

  private View queryCarView;

  private View questionView;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target) {
    // Without an explicit root view, views are searched for under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarActivity_ViewBinding(final BindCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws when the id is missing or the view has the wrong type, so a layout
    // change shows up here at bind time rather than later as a null field.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.plateInput = Utils.findRequiredViewAsType(source, R.id.plate_input, "field 'plateInput'", EditText.class);
    target.engineInput = Utils.findRequiredViewAsType(source, R.id.engine_input, "field 'engineInput'", EditText.class);
    // The car_model view is both a field and a click target, so it is fetched once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.car_model, "field 'carModelTv' and method 'chooseCarModel'");
    target.carModelTv = Utils.castView(view, R.id.car_model, "field 'carModelTv'", TextView.class);
    carModelView = view;
    // DebouncingOnClickListener drops quick repeat clicks, which guards against starting the model
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCarModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_car_bt, "field 'bindCarBt' and method 'bindCar'");
    target.bindCarBt = Utils.castView(view, R.id.bind_car_bt, "field 'bindCarBt'", Button.class);
    bindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.query_car_bt, "field 'queryCarBt' and method 'queryCar'");
    target.queryCarBt = Utils.castView(view, R.id.query_car_bt, "field 'queryCarBt'", Button.class);
    queryCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryCar();
      }
    });
    target.autoLoginLayout = Utils.findRequiredViewAsType(source, R.id.auto_login_layout, "field 'autoLoginLayout'", AutoLoginLayout.class);
    // The question view has no field; only its click is forwarded, and the clicked view is passed
    // through to onClick.
    view = Utils.findRequiredView(source, R.id.question, "method 'onClick'");
    questionView = view;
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
    BindCarActivity target = this.target;
    // target is cleared first, so a second unbind call hits this check and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.plateInput = null;
    target.engineInput = null;
    target.carModelTv = null;
    target.bindCarBt = null;
    target.queryCarBt = null;
    target.autoLoginLayout = null;

    // Detaching the listeners releases the anonymous classes that hold the activity reference.
    carModelView.setOnClickListener(null);
    carModelView = null;
    bindCarView.setOnClickListener(null);
    bindCarView = null;
    queryCarView.setOnClickListener(null);
    queryCarView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
