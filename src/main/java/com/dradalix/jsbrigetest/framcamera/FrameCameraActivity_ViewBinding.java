/*
 * Wires FrameCameraActivity's views: the constructor finds photo and the button in the source view
 * and routes debounced clicks to takePhoto. unbind clears both references and the listener so the
 * activity is released; it may run only once per binding.
 */
package com.dradalix.jsbrigetest.framcamera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalix.jsbrigetest.R;

public class FrameCameraActivity_ViewBinding<T extends FrameCameraActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View view2131492910;

  @UiThread
  public FrameCameraActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'takePhoto'");
    view2131492910 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // runs takePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photo = null;

    view2131492910.setOnClickListener(null);
    view2131492910 = null;

    this.target = null;
  }
}
