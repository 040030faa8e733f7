package com.zalnomex.yjx.data.article;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * An article channel. The list of channels is kept in preferences through Gson, and two channels
 * with the same id and name are equal, so an unchanged list does not rebuild the pager.
 */
@Keep
public class ArticleCategory {
    public ArticleCategory() {
    }

    public ArticleCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Shown before the channels are loaded and when loading fails: one channel with an empty id,
     * which asks the list for the articles of every channel.
     */
    public static List<ArticleCategory> getDefaultList() {
        List<ArticleCategory> list = new ArrayList<>(1);
        list.add(new ArticleCategory("", "推荐"));
        return list;
    }

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArticleCategory)) return false;
        ArticleCategory that = (ArticleCategory) o;
        return (id == null ? that.id == null : id.equals(that.id))
                && (name == null ? that.name == null : name.equals(that.name));
    }

    @Override
    public int hashCode() {
        return 31 * (id == null ? 0 : id.hashCode()) + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return "ArticleCategory{id='" + id + "', name='" + name + "'}";
    }
}
