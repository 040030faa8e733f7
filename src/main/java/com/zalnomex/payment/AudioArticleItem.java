/*
 * List item for audio articles. It reuses the image-text layout and the binding of title, brief
 * and cover, differs in its audio category icon, and opens the media details page instead of the
 * H5 page.
 */
package com.zalnomex.payment;


import com.bumptech.glide.Glide;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.data.article.Article;

public class AudioArticleItem extends ArticleItem {
    public AudioArticleItem(Article article) {
        super(article);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_image_text;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        TextView textTitle          = (TextView) holder.findView(R.id.article_title);
        TextView textBrief          = (TextView) holder.findView(R.id.article_brief);
        ImageView imageCover        = (ImageView) holder.findView(R.id.article_image);

        textTitle.setText(article.getTitle());
        textBrief.setText(article.getBrief());
        // Glide loads the cover asynchronously, using the image view's own context.
        Glide.with(imageCover.getContext()).load(article.getFullCoverImg()).into(imageCover);

        bindFooter(holder, R.mipmap.type_audio);
    }

    @Override
    public void openDetail(Context context) {
        ActivityLauncher.openArticleMedia(context, article);
    }
}
