/*
 * Binds the search screen's fields and routes clicks on the search text and the back icon to
 * onViewClicked. Both click targets use DebouncingOnClickListener, which drops a repeated click
 * that arrives before the previous one has been handled, so a double tap does not act twice. The
 * two clicked views are kept in fields so that unbind can detach their listeners.
 */
package com.zalnomex.yjx.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  private ArticleSearchActivity target;

  private View searchView;

  private View backView;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(final ArticleSearchActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first because it serves both as the tvSearch field and as a click
    // source. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Kept so unbind can remove the listener. The listener holds target, so leaving it attached
    // would keep the activity reachable from the view.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivVideoHistory = Utils.findRequiredViewAsType(source, R.id.iv_video_history, "field 'ivVideoHistory'", ImageView.class);
    target.layouyVideoHistory = Utils.findRequiredViewAsType(source, R.id.layouy_video_history, "field 'layouyVideoHistory'", AutoLoginLayout.class);
    target.layoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'layoutSearchHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The back icon uses the same routing, and onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.layoutBackSearch = Utils.findRequiredViewAsType(source, R.id.layout_back_search, "field 'layoutBackSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.ivVideoHistory = null;
    target.layouyVideoHistory = null;
    target.layoutSearchHistory = null;
    target.ivBack = null;
    target.etSearch = null;
    target.layoutBackSearch = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity that has
    // already been unbound.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
