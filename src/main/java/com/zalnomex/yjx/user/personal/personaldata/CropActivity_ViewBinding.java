/*
 * Binds CropActivity's title, back button, crop view and save button. Only the back button gets a
 * listener here, routed to goBack; unbind clears all four fields and that listener, and throws if
 * called twice.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kevin.crop.view.UCropView;
import com.zalnomex.payment.R;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View viewIvBack;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    // The activity form uses the window's decor view as the search root, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures target, so unbind removes it to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.weixin_act_ucrop, "field 'mUCropView'", UCropView.class);
    // mSaveFab's click handler is set by CropActivity itself, so no listener is bound here.
    target.mSaveFab = Utils.findRequiredViewAsType(source, R.id.crop_act_save_fab, "field 'mSaveFab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mUCropView = null;
    target.mSaveFab = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
