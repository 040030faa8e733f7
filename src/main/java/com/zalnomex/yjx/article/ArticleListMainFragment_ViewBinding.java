/*
 * Connects the fragment's title bar, tab and pager fields to the required views under the given
 * root, and clears them on unbind. A missing id or a view of the wrong type fails while binding,
 * not later when the field is used.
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

public class ArticleListMainFragment_ViewBinding implements Unbinder {
  private ArticleListMainFragment target;

  @UiThread
  public ArticleListMainFragment_ViewBinding(ArticleListMainFragment target, View source) {
    this.target = target;

    // Every field here is required, including the image title and the back button, which
    // ArticleListActivity's binding does not look up.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imTitle = Utils.findRequiredViewAsType(source, R.id.im_title, "field 'imTitle'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tabLayoutArticleList = Utils.findRequiredViewAsType(source, R.id.tabLayout_article_list, "field 'tabLayoutArticleList'", TabLayout.class);
    target.rvArticlePage = Utils.findRequiredViewAsType(source, R.id.rv_article_page, "field 'rvArticlePage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, instead of quietly nulling fields of a
    // fragment that was already released.
    this.target = null;

    target.tvTitle = null;
    target.imTitle = null;
    target.back = null;
    target.ivTitleRight = null;
    target.tabLayoutArticleList = null;
    target.rvArticlePage = null;
  }
}
