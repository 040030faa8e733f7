package com.zalnomex.yjx.data.article;

import android.support.annotation.Keep;

import java.util.List;

/**
 * One page of the article list; content holds the articles.
 */
@Keep
public class ArticleList {
    private List<Article> content;

    public List<Article> getContent() {
        return content;
    }

    public void setContent(List<Article> content) {
        this.content = content;
    }
}
