/*
 * Wires SetActivity's views for ButterKnife. The constructor finds the login button, the about,
 * praise and cache-clear rows, and the cache size text in the layout. It attaches a click listener
 * to each clickable view, including the recommend row, which has no field, and every listener
 * forwards to the activity's onClick. unbind reverses this: it clears the activity's view fields,
 * detaches the five listeners, drops its own references, and throws if called twice.
 */
package com.zalnomex.yjx.user.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Each retained view backs one listener and is kept only so unbind can detach it; this one holds
   * btn_login.
   */
  private View view2131230803;

  private View view2131231150;

  private View view2131231153;

  private View view2131231102;

  private View view2131231113;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230803 = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_above, "field 'layoutAbove' and method 'onClick'");
    target.layoutAbove = Utils.castView(view, R.id.layout_above, "field 'layoutAbove'", RelativeLayout.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_praise, "field 'layoutPraise' and method 'onClick'");
    target.layoutPraise = Utils.castView(view, R.id.layout_praise, "field 'layoutPraise'", RelativeLayout.class);
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cache_clear, "field 'layoutCacheClear' and method 'onClick'");
    target.layoutCacheClear = Utils.castView(view, R.id.layout_cache_clear, "field 'layoutCacheClear'", RelativeLayout.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cache size text is bound as a field only and gets no listener.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // The recommend row gets a click handler only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_recommend, "method 'onClick'");
    view2131231113 = view;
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
    SetActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.layoutAbove = null;
    target.layoutPraise = null;
    target.layoutCacheClear = null;
    target.tvCacheSize = null;

    // The anonymous listeners capture the activity, so they are removed from the views along with
    // the references.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
  }
}
