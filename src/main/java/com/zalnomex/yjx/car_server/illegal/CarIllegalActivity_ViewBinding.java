/*
 * Binds the activity's views and its click handler. The constructor finds the required views under
 * a root view and assigns them to the activity's fields. It also routes clicks on the delete view
 * to onClick through a debouncing listener. unbind clears those fields and the listener, and may
 * be called only once.
 */
package com.zalnomex.yjx.car_server.illegal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.home.card_car.CarCardView;

public class CarIllegalActivity_ViewBinding implements Unbinder {
  private CarIllegalActivity target;

  private View carDeleteView;

  @UiThread
  public CarIllegalActivity_ViewBinding(CarIllegalActivity target) {
    // With only the activity given, its window decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarIllegalActivity_ViewBinding(final CarIllegalActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.carCardView = Utils.findRequiredViewAsType(source, R.id.car_card_view, "field 'carCardView'", CarCardView.class);
    target.illegalFragment = Utils.findRequiredViewAsType(source, R.id.illegal_fragment, "field 'illegalFragment'", FrameLayout.class);
    target.bottomControlLayout = Utils.findRequiredView(source, R.id.bottom_control_layout, "field 'bottomControlLayout'");
    view = Utils.findRequiredView(source, R.id.car_delete, "method 'onClick'");
    carDeleteView = view;
    // The debouncing listener ignores taps that follow too closely, so one burst of taps gives one
    // onClick.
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
    CarIllegalActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carCardView = null;
    target.illegalFragment = null;
    target.bottomControlLayout = null;

    carDeleteView.setOnClickListener(null);
    carDeleteView = null;
  }
}
