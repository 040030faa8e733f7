package com.zalnomex.yjx.data.article;

import android.support.annotation.Keep;

import com.zalnomex.payment.ArticleItem;
import com.zalnomex.payment.ArticleItemFactory;

import java.io.Serializable;

/**
 * An article of the list. type picks the item kind (1 image-text, 2 video, 3 audio, see
 * ArticleItemFactory); isComment tells whether comments are open. Serializable because the list
 * item that shows it is.
 */
@Keep
public class Article implements Serializable {
    private String id;
    private int type;
    private String title;
    private String brief;
    private String fullCoverImg;
    private int isComment;
    private long createAt;
    private int commentCount;
    private int agreeCount;
    private transient ArticleItem typeStrategy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getFullCoverImg() {
        return fullCoverImg;
    }

    public void setFullCoverImg(String fullCoverImg) {
        this.fullCoverImg = fullCoverImg;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    /**
     * The list item that shows this article, made once from type; an unknown type throws.
     */
    public ArticleItem getTypeStrategy() {
        if (typeStrategy == null) {
            typeStrategy = ArticleItemFactory.createItem(type, this);
        }
        return typeStrategy;
    }
}
