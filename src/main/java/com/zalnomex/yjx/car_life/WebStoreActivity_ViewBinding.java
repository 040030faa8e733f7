/*
 * Fills the activity's five bound view fields by looking up each id under a root view and casting
 * the result to the field's type, then clears the fields again on unbind. A missing view, or one
 * of the wrong type, makes findRequiredViewAsType throw, with the quoted field name in the
 * message.
 */
package com.zalnomex.yjx.car_life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class WebStoreActivity_ViewBinding implements Unbinder {
  private WebStoreActivity target;

  @UiThread
  public WebStoreActivity_ViewBinding(WebStoreActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebStoreActivity_ViewBinding(WebStoreActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageView'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleView'", TextView.class);
    target.menuTv = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menuTv'", TextView.class);
    target.autoLoginLayout = Utils.findRequiredViewAsType(source, R.id.auto_login_layout, "field 'autoLoginLayout'", AutoLoginLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebStoreActivity target = this.target;
    // A second unbind fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivClose = null;
    target.titleView = null;
    target.menuTv = null;
    target.autoLoginLayout = null;
  }
}
