/*
 * Binds the nickname screen's views to NickNameActivity fields by resource id and routes clicks on
 * both the back image and the title-right image to the activity's ivOnClick. The constructor looks
 * each view up once and keeps the two clickable views in fields so their listeners can be detached
 * later. unbind clears the activity fields and those listeners, and it may run only once per
 * binding.
 */
package com.zalnomex.yjx.user.personal.personaldata;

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

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View viewIvBack;

  private View viewIvTitleRight;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without iv_back fails here rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ivOnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap reaches ivOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOnClick(Utils.castParam(p0, "doClick", 0, "ivOnClick", 0, ImageView.class));
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'ivOnClick'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOnClick(Utils.castParam(p0, "doClick", 0, "ivOnClick", 0, ImageView.class));
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // Nulling target just below makes a second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.etNickName = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;
  }
}
