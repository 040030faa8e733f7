/*
 * Connects the activity's view fields to views in its layout and releases them later. Each lookup
 * is required, so a missing id or a wrong view type fails at bind time instead of leaving a null
 * field.
 */
package com.zalnomex.yjx.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, which holds the
    // whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tabLayoutArticleList = Utils.findRequiredViewAsType(source, R.id.tabLayout_article_list, "field 'tabLayoutArticleList'", TabLayout.class);
    target.rvArticlePage = Utils.findRequiredViewAsType(source, R.id.rv_article_page, "field 'rvArticlePage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as spent before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tabLayoutArticleList = null;
    target.rvArticlePage = null;
  }
}
