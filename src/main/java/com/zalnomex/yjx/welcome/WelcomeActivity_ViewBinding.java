/*
 * Binds WelcomeActivity's skip text and ad image, and routes skip_tv clicks to skip(View). unbind
 * undoes all three.
 */
package com.zalnomex.yjx.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View skipView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and a missing view throws with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skip' and method 'skip'");
    target.skip = Utils.castView(view, R.id.skip_tv, "field 'skip'", TextView.class);
    skipView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a double tap does not call skip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip(p0);
      }
    });
    target.adImg = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'adImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.adImg = null;

    // Removing the listener drops its captured reference to the activity.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
