/*
 * Placeholder item with layout id 0 and an empty bind; it inherits openDetail, which opens the
 * article's H5 page.
 */
package com.zalnomex.payment;

import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.data.article.Article;

public class BlankArticleItem extends ArticleItem {
    public BlankArticleItem(Article article) {
        super(article);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bind(ItemViewHolder holder) {
    }
}
