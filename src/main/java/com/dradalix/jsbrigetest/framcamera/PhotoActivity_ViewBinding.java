/*
 * Binds views from a PhotoActivity layout to the activity's fields and connects two buttons to its
 * photo methods, then undoes all of it on unbind. The constructor looks up each required view
 * under the given source view, casts it to the field's type, and keeps the two clickable views so
 * unbind can detach their listeners. unbind can succeed only once per binding object, because a
 * second call throws.
 */
package com.dradalix.jsbrigetest.framcamera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalix.jsbrigetest.R;

public class PhotoActivity_ViewBinding<T extends PhotoActivity> implements Unbinder {
  /**
   * Stays set until unbind; null afterwards is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the full_take view so unbind can remove the click listener attached below.
   */
  private View view2131492967;

  private View view2131493087;

  @UiThread
  public PhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has the wrong type, so a
    // layout mismatch fails here rather than later.
    target.switchCamera = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'switchCamera'", ToggleButton.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivIdcardBg = Utils.findRequiredViewAsType(source, R.id.iv_idcard_bg, "field 'ivIdcardBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.full_take, "field 'fullTake' and method 'fullPhoto'");
    target.fullTake = Utils.castView(view, R.id.full_take, "field 'fullTake'", Button.class);
    view2131492967 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one rapid double tap calls fullPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullPhoto();
      }
    });
    target.activityPhoto = Utils.findRequiredViewAsType(source, R.id.activity_photo, "field 'activityPhoto'", RelativeLayout.class);
    target.tvIdcardSide = Utils.findRequiredViewAsType(source, R.id.tv_idcard_side, "field 'tvIdcardSide'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.llytProgress = Utils.findRequiredViewAsType(source, R.id.llyt_progress, "field 'llytProgress'", RelativeLayout.class);
    target.switchBg = Utils.findRequiredViewAsType(source, R.id.switch_bg, "field 'switchBg'", ToggleButton.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.sticker_select_bg, "field 'stickerSelectBg' and method 'takePhoto'");
    target.stickerSelectBg = Utils.castView(view, R.id.sticker_select_bg, "field 'stickerSelectBg'", Button.class);
    view2131493087 = view;
    // The same debouncing applies, so a quick double tap calls takePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mySurfaceVIew, "field 'mSurfaceView'", MySurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchCamera = null;
    target.ivBg = null;
    target.ivIdcardBg = null;
    target.fullTake = null;
    target.activityPhoto = null;
    target.tvIdcardSide = null;
    target.pbProgress = null;
    target.llytProgress = null;
    target.switchBg = null;
    target.frameLayout = null;
    target.stickerSelectBg = null;
    target.mSurfaceView = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    view2131492967.setOnClickListener(null);
    view2131492967 = null;
    view2131493087.setOnClickListener(null);
    view2131493087 = null;

    // Clearing the reference makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
