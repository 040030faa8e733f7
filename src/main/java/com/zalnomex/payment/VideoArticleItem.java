/*
 * List item for video articles in the video layout. It shows only title and cover, with no brief,
 * and opens the media details page as the audio item does.
 */
package com.zalnomex.payment;


import com.bumptech.glide.Glide;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.data.article.Article;

public class VideoArticleItem extends ArticleItem {
    public VideoArticleItem(Article article) {
        super(article);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_video;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        TextView textTitle          = (TextView) holder.findView(R.id.article_title);
        ImageView imageCover        = (ImageView) holder.findView(R.id.article_video_cover);

        textTitle.setText(article.getTitle());
        Glide.with(textTitle.getContext()).load(article.getFullCoverImg()).into(imageCover);

        // Passing 0 as the category resource leaves the category image, when the layout has one,
        // with no drawable.
        bindFooter(holder, 0);
    }

    @Override
    public void openDetail(Context context) {
        ActivityLauncher.openArticleMedia(context, article);
    }
}
