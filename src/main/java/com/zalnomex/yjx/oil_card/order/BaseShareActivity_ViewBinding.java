/*
 * Connects BaseShareActivity's five view fields to views in its layout, and clears them again. The
 * one-argument constructor looks them up in the window's decor view, so it only works after
 * setContentView has run. A missing id or a wrong view type fails at bind time, and the message
 * names the field.
 */
package com.zalnomex.yjx.oil_card.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class BaseShareActivity_ViewBinding implements Unbinder {
  private BaseShareActivity target;

  @UiThread
  public BaseShareActivity_ViewBinding(BaseShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseShareActivity_ViewBinding(BaseShareActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.giveRule = Utils.findRequiredViewAsType(source, R.id.give_rule, "field 'giveRule'", TextView.class);
    target.giftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'giftImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShareActivity target = this.target;
    // unbind clears both the fields and the stored target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.shareLayout = null;
    target.giveRule = null;
    target.giftImage = null;
  }
}
