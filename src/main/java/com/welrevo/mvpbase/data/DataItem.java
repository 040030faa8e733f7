/*
 * Mutable data holder with a title, subtitle, description, image URL and integer level, read and
 * written only through plain getters and setters.
 */
package com.welrevo.mvpbase.data;

public class DataItem {
    private String title;
    private String subtitle;
    private String description;
    private String imageUrl;
    /**
     * Strings stay null and level stays 0 until a setter runs, and no setter checks its argument.
     */
    private int level;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
