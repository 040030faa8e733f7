/*
 * Binds HotVideoFragment's annotated fields to views under a source view and routes taps on the
 * search field and the history icon to the fragment's onClick. unbind reverses all of this and may
 * run only once.
 */
package com.zalnomex.yjx.hotvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class HotVideoFragment_ViewBinding implements Unbinder {
  private HotVideoFragment target;

  private View etSearchView;

  private View videoHistoryView;

  @UiThread
  public HotVideoFragment_ViewBinding(final HotVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the layout lacks that id or the view has the
    // wrong type; the quoted text names the field for the error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    // The raw view is kept so that unbind can still remove its click listener after the target's
    // field has been nulled.
    etSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_history, "field 'ivVideoHistory' and method 'onClick'");
    target.ivVideoHistory = Utils.castView(view, R.id.iv_video_history, "field 'ivVideoHistory'", ImageView.class);
    videoHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.autoLoginLayout = Utils.findRequiredViewAsType(source, R.id.layouy_video_history, "field 'autoLoginLayout'", AutoLoginLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivVideoHistory = null;
    target.tvSearch = null;
    target.autoLoginLayout = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    videoHistoryView.setOnClickListener(null);
    videoHistoryView = null;
  }
}
