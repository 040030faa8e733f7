/*
 * Binds PersonalDataActivity's ten annotated views from the window or a given root and wires five
 * click targets. The back image calls goBack, while the head portrait, nickname, sex and area rows
 * all call the one onClick, which tells them apart by id. The clickable views are kept in fields
 * so that unbind can remove their listeners after clearing the activity's view fields.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * Each stored view is kept only so unbind can detach the listener set on it.
   */
  private View viewIvBack;

  private View viewLayoutHeadPortrait;

  private View viewLayoutNickName;

  private View viewLayoutSex;

  private View viewLayoutArea;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Looks views up under the decor view, so setContentView must already have run, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // A missing required id makes the lookup throw, with the field and method named in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The four rows share one handler; castParam checks that the clicked view is a RelativeLayout
    // before onClick switches on its id.
    view = Utils.findRequiredView(source, R.id.layout_headPortrait, "field 'layoutHeadPortrait' and method 'onClick'");
    target.layoutHeadPortrait = Utils.castView(view, R.id.layout_headPortrait, "field 'layoutHeadPortrait'", RelativeLayout.class);
    viewLayoutHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickName' and method 'onClick'");
    target.layoutNickName = Utils.castView(view, R.id.layout_nickname, "field 'layoutNickName'", RelativeLayout.class);
    viewLayoutNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RelativeLayout.class));
      }
    });
    // Views that take no clicks are only looked up, cast and assigned.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
    viewLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RelativeLayout.class));
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'onClick'");
    target.layoutArea = Utils.castView(view, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
    viewLayoutArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RelativeLayout.class));
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headPortrait, "field 'ivHeadPortrait'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Only the first unbind succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.layoutHeadPortrait = null;
    target.layoutNickName = null;
    target.tvNickName = null;
    target.layoutSex = null;
    target.tvSex = null;
    target.layoutArea = null;
    target.tvArea = null;
    target.ivHeadPortrait = null;

    // Listeners are cleared on the stored views so they stop holding the activity through the
    // captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutHeadPortrait.setOnClickListener(null);
    viewLayoutHeadPortrait = null;
    viewLayoutNickName.setOnClickListener(null);
    viewLayoutNickName = null;
    viewLayoutSex.setOnClickListener(null);
    viewLayoutSex = null;
    viewLayoutArea.setOnClickListener(null);
    viewLayoutArea = null;
  }
}
