/*
 * Connects StickerPhotoActivity to its layout. The constructor looks up the preview and the
 * overlay and stores them in the target's fields. It also attaches a listener that calls clickBtn
 * to each of three buttons, and keeps those button views so unbind can detach them later. unbind
 * clears the target's fields, then the listeners and this object's own references, in that order,
 * and can run only once.
 */
package com.dradalix.jsbrigetest.framcamera.stickercamera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalix.jsbrigetest.R;
import com.dradalix.jsbrigetest.framcamera.stickercamera.ui.CameraSourcePreview;
import com.dradalix.jsbrigetest.framcamera.stickercamera.ui.GraphicOverlay;

public class StickerPhotoActivity_ViewBinding<T extends StickerPhotoActivity> implements Unbinder {
  protected T target;

  private View button;

  private View btnSticker;

  private View flipButton;

  @UiThread
  public StickerPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.camera_source_preview, "field 'mPreview'", CameraSourcePreview.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.graphic_overlay, "field 'mOverlay'", GraphicOverlay.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'clickBtn'");
    button = view;
    // The debouncing listener drops taps that arrive before the main thread has handled the
    // previous one, so one quick double tap does not run clickBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sticker, "method 'clickBtn'");
    btnSticker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flipButton, "method 'clickBtn'");
    flipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPreview = null;
    target.mOverlay = null;

    button.setOnClickListener(null);
    button = null;
    btnSticker.setOnClickListener(null);
    btnSticker = null;
    flipButton.setOnClickListener(null);
    flipButton = null;

    this.target = null;
  }
}
