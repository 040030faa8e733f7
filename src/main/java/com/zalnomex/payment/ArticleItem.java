/*
 * Base for an article row in a list. It keeps the Article, and each subclass names a layout and
 * fills that layout's views through an ItemViewHolder, with bindFooter filling the shared time and
 * count views. openDetail opens the H5 detail page by id unless a subclass overrides it.
 */
package com.zalnomex.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.data.article.Article;
import com.zalnomex.yjx.util.FormatUtil;

import java.io.Serializable;

public abstract class ArticleItem implements Serializable {
    protected Article article;

    public ArticleItem(Article article) {
        this.article = article;
    }

    public abstract int getLayoutId();

    public abstract void bind(ItemViewHolder holder);

    /**
     * With a null parent, the layout_ attributes on the layout's root are ignored.
     */
    protected View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    protected void bindFooter(ItemViewHolder holder, int resCategoryType) {
        ImageView imageCategory      = (ImageView) holder.findView(R.id.article_category_image);
        TextView textTimeDistance   = (TextView) holder.findView(R.id.article_time_text);
        TextView textShareCount     = (TextView) holder.findView(R.id.article_share_count_text);
        TextView textFavourCount    = (TextView) holder.findView(R.id.article_favour_count_text);

        // The category image is optional and skipped when the layout lacks it, but the three text
        // views below are used without a check, so every layout bound here must contain them.
        if (imageCategory != null) {
            imageCategory.setImageResource(resCategoryType);
        }
        textTimeDistance.setText(FormatUtil.formatRelativeTime(article.getCreateAt()));
        // The share-count view shows the article's comment count, and the favour view shows its
        // agree count.
        textShareCount.setText(String.valueOf(article.getCommentCount()));
        textFavourCount.setText(String.valueOf(article.getAgreeCount()));
    }

    public void openDetail(Context context) {
        ActivityLauncher.openArticleDetail(context, article.getId());
    }
}
