/*
 * List item for image-text articles. It fills title, brief and cover image, adds the image-text
 * category icon through the shared footer, and keeps the base openDetail that opens the H5 detail
 * page.
 */
package com.zalnomex.payment;


import com.bumptech.glide.Glide;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.data.article.Article;

public class ImageTextArticleItem extends ArticleItem {
    public ImageTextArticleItem(Article article) {
        super(article);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_image_text;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        // All three views are used without null checks, so the layout must define each of them.
        TextView textTitle          = (TextView) holder.findView(R.id.article_title);
        TextView textBrief          = (TextView) holder.findView(R.id.article_brief);
        ImageView imageCover        = (ImageView) holder.findView(R.id.article_image);

        textTitle.setText(article.getTitle());
        textBrief.setText(article.getBrief());
        Glide.with(imageCover.getContext()).load(article.getFullCoverImg()).into(imageCover);

        bindFooter(holder, R.mipmap.type_image_text);
    }
}
