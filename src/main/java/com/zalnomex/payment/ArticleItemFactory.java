/*
 * Maps an article type code to its list item: 1 gives ImageTextArticleItem, 2 gives
 * VideoArticleItem and 3 gives AudioArticleItem.
 */
package com.zalnomex.payment;

import com.zalnomex.yjx.data.article.Article;

public class ArticleItemFactory {
    private static final int TYPE_IMAGE_TEXT    = 1;
    private static final int TYPE_VIDEO         = 2;
    private static final int TYPE_AUDIO         = 3;

    public static ArticleItem createItem(int type, Article article) {
        ArticleItem item;
        switch (type) {
            case TYPE_IMAGE_TEXT:
                item = new ImageTextArticleItem(article);
                break;
            case TYPE_VIDEO:
                item = new VideoArticleItem(article);
                break;
            case TYPE_AUDIO:
                item = new AudioArticleItem(article);
                break;
            // Any other code, such as 0 or 4, throws IllegalArgumentException, so callers must
            // filter types first; BlankArticleItem is never created here.
            default:
                throw new IllegalArgumentException("Unknown article type");
        }
        return item;
    }
}
